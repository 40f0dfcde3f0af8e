package app.appliance.location

import store.Event

/**
 * Address text for the outdoor air quality location; delete sends "-".
 */
data class OAQAddressGeocoded(val addressText: String?) : Event()
