/*
 * Event carrying the nearest monitoring station, possibly null, with its result code.
 */
package app.appliance.location

import location.NearestStation as MonitoringStation
import app.events.Event

data class NearestMonitoringStationLoaded(
    val station: MonitoringStation?,
    val oaqResultType: ResultCode
) : Event()
