package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.barometer.corenmea.NmeaParser
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The signed-in user's account (ProviderFactory branch 39 passes the account repository). */
typealias UserRepository = AccountRepositoryImpl

/** The bike sensor services (ProviderFactory branch 39 passes BLEServicesRepository). */
typealias BleRepository = BLEServicesRepository

/** The boat's NMEA stream (ProviderFactory branch 39 passes the NMEA parser). */
typealias NmeaRepository = NmeaParser

/**
 * AIS sentences of the NMEA stream. The parser's NmeaData keeps no AIS sentence, so there is
 * nothing to pass on.
 */
fun NmeaParser.aisMessageFlow(): Flow<String> = emptyFlow()

/** A scope whose children fail alone: one failing collector does not stop the recording. */
@Suppress("FunctionName")
fun SafeScope(): CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
