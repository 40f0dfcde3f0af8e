/*
 * Event carrying the appliance's formatted address text, which deletion resets to "-".
 */
package app.appliance.location

import app.events.Event

data class ApplianceAddressGeocoded(val addressText: String?) : Event()
