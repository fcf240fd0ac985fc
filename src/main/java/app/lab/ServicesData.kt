/*
 * Bundles a required location with optional speed, heading, weather and wind readings, each of
 * which may be null.
 */
package app.lab

import com.quanoria.android.apps.webcam.coremodel.LabLocation

data class ServicesData(
  val location: LabLocation,
  val speed: LabSpeed?,
  val heading: LabHeading?,
  val weatherConditions: LabWeatherConditions?,
  val wind: LabWind?,
)
