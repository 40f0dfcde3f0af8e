package app.handlers

import kotlinx.datetime.LocalDateTime

/**
 * Takes a picked date and time (app.di.lambdas.TimeSetListener, type 0, hands it the source's date
 * with the picked hour and minute).
 */
typealias DateTimeHandler = (LocalDateTime) -> Unit
