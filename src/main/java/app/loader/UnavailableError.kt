package app.loader

import app.flow12.PelrovoError

/** The error of a check whose service is not available (app/checkout/models/WelveViaTracker). */
object UnavailableError : PelrovoError("Service unavailable")
