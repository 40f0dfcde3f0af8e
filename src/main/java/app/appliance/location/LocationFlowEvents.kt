package app.appliance.location

import app.events.Event

/** Ends the location loading state after a failed or cancelled location step. */
object StopLocationLoading : Event()

/** Asks for the outdoor air quality station of the appliance's (new) location. */
object UpdateOAQLocation : Event()
