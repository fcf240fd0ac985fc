/*
 * Turns successive speed-and-cadence sensor readings into speed and crank cadence. Each reading
 * carries cumulative wheel and crank revolution counts with event times in 1/1024 s. calculate
 * compares each reading with the previous one kept in the fields, so calls for one sensor must
 * come in order. Results are written into a single shared BikeDeviceData, tagged with the device's
 * address and name, pushed to a state flow and returned.
 */
package com.quanoria.android.barometer.databluetooth.services

import android.bluetooth.BluetoothDevice
import bluetoothdata.BikeDeviceData
import com.quanoria.android.barometer.databluetooth.BikeSensorData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class BikeSpeedAndCadenceDataSource(
  scopeDispatcher: CoroutineDispatcher
) {

  /**
   * SupervisorJob keeps one failed launch from cancelling the others; the handler only prints the
   * error.
   */
  private val scope = CoroutineScope(scopeDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })

  //mm
  private val wheelCircumference = 2340

  //in/1024
  private var lastCrankEventTime = -1

  //revolutions
  private var lastCrankRevolutions = -1

  //wheel rpm
  private var cadence = -1f

  /**
   * -1 marks that no wheel event has been seen yet.
   */
  private var lastWheelEventTime = -1
  private var lastWheelRevolutions = -1
  private var initialWheelRevolutions = -1

  private val bikeData =
    BikeDeviceData().apply {
      address = ""
      name = ""
      crankCadence = null
      speed = null
    }

  private val bikeDataFlow = MutableStateFlow(bikeData)

  fun calculate(
    device: BluetoothDevice, data: BikeSensorData): BikeDeviceData {

    val wheelData = data.wheelData

    if (wheelData != null) {
      val totalWheelRevolutions = wheelData.revolutions
      val wheelEventTimeIn1024 = wheelData.timeMs

      if (initialWheelRevolutions < 0) {
        initialWheelRevolutions = totalWheelRevolutions
      }

      // A repeated event time is skipped, so no delta is divided by zero time.
      if (wheelEventTimeIn1024 != lastWheelEventTime) {
        if (lastWheelRevolutions >= 0) {
          // The event time wraps at 16 bits: last 65000 and new 500 give 65535 + 500 - 65000 =
          // 1035 ticks, about 1.01 s.
          val timeDeltaIn1024 = if (wheelEventTimeIn1024 < lastWheelEventTime) 0xffff + wheelEventTimeIn1024 - lastWheelEventTime else wheelEventTimeIn1024 - lastWheelEventTime
          val timeDeltaSeconds = timeDeltaIn1024.toFloat() / 1024f
          val totalDistance = (totalWheelRevolutions - initialWheelRevolutions) * wheelCircumference / 1000f
          // Metres from wheel turns: 3 revolutions × 2340 mm / 1000 = 7.02 m, which over 1024
          // ticks (1 s) gives 7.02 m/s.
          val distanceDelta = (totalWheelRevolutions - lastWheelRevolutions) * wheelCircumference / 1000f
          val speed = distanceDelta / timeDeltaSeconds

          // Wheel turns per minute: 3 turns in 1 s give 180; this value is used only for the ratio
          // logged below.
          cadence = ((totalWheelRevolutions - lastWheelRevolutions) * 60f) / timeDeltaSeconds

          bikeData.speed = speed

          println("======= BIKE DATA ===== WHEEL DATA ====== EV TIME $wheelEventTimeIn1024 | $totalWheelRevolutions || TOTAL DISTANCE m ${totalWheelRevolutions * wheelCircumference / 1000f} || DISTANCE m $totalDistance || SPEED ms $speed || CADENCE $cadence ||")
        }

        lastWheelRevolutions = totalWheelRevolutions.toInt()
        lastWheelEventTime = wheelEventTimeIn1024
      }
    }

    if (data.crankData != null) {

      if (lastCrankEventTime != data.crankData!!.timeMs) {
        // Calculate cadence
        val crankEventTime = data.crankData!!.timeMs

        val timeDeltaIn1024 = if (crankEventTime < lastCrankEventTime) 0xffff + crankEventTime - lastCrankEventTime else crankEventTime - lastCrankEventTime

        val timeDeltaSeconds = timeDeltaIn1024.toFloat() / 1024f
        // Crank turns per minute: 2 revolutions over 1536 ticks (1.5 s) give 80.
        val currentCadence = (data.crankData!!.revolutions - lastCrankRevolutions) * 60f / timeDeltaSeconds

        val gettingRatio = cadence / currentCadence

        // Only a positive cadence replaces the last value, so a stopped crank keeps the previous
        // cadence.
        // The first crank event (none stored yet) only sets the starting point.
        if(lastCrankRevolutions >= 0 && currentCadence > 0f){
          bikeData.crankCadence = currentCadence.toInt()

          println("======= BIKE DATA ===== CRANK DATA ====== || GEAR RATIO ${gettingRatio} || CRANK CADENCE ${currentCadence} ||")
        }

        // The next cadence is measured from this crank event.
        lastCrankRevolutions = data.crankData!!.revolutions
        lastCrankEventTime = crankEventTime
      }
    }

    bikeData.apply {
      address = device.address
      name = device.name
    }

    // Emission runs on the scope, so calculate returns before collectors see the data.
    scope.launch {
      bikeDataFlow.emit(bikeData)
    }

    return bikeData
  }
}
