package common

/** The activity's view of the error alerter the component builds: app.format.ErrorAlerter. */
typealias ErrorAlerterImpl = app.format.ErrorAlerter
