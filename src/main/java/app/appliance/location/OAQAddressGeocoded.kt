/*
 * Event carrying the OAQ address text, which deletion resets to "-".
 */
package app.appliance.location

import app.events.Event

data class OAQAddressGeocoded(val addressText: String?) : Event()
