package alert

/**
 * The settings view model's alerter: the DI code passes the ErrorAlerter (provider 53) and the
 * view model calls its showError.
 */
typealias Alerter = app.format.ErrorAlerter
