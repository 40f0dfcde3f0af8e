/*
 * Finds the station closest to the current appliance and reports it to the given collector as two
 * events. NearestOaqStationLookupImpl reads the domain id from AppState and asks the use case
 * behind services.source for stations. It picks the one with the smallest distance and builds a
 * NearestStation whose distance text key depends on the user's distance unit. It emits
 * NearestMonitoringStationLoaded with a ResultCode, then emits OAQAddressGeocoded with an address
 * formatted from the station's parsed coordinates.
 */
package app.appliance.location

import account.model.DistanceUnit
import app.airquality.OutdoorAirQualityData
import app.api.Keys
import app.appliance.location2.ApplianceLocationUseCase
import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import app.device.LocationResolver
import app.device.UnitConverter
import kotlinx.coroutines.flow.FlowCollector
import location.LocationEntity
import location.NearestStation

interface NearestOaqStationLookup {
    suspend operator fun invoke(scope: FlowCollector<Any>)
}

internal class NearestOaqStationLookupImpl(
    private val state: AppState,
    private val services: AuthFlowDispatcher
) : NearestOaqStationLookup {

    override suspend operator fun invoke(scope: FlowCollector<Any>) {
        val domainId = state.coreState.deviceInfo.domainId
        // Without a domain id neither event is emitted, so collectors receive nothing at all.
        if (domainId == null) return

        // services.source must be an ApplianceLocationUseCase; any other type throws
        // ClassCastException here.
        val locationService = (services.source as ApplianceLocationUseCase)
        val oaqResult = locationService.getMonitoringStation(domainId)

        var station: NearestStation? = null
        var resultType: ResultCode
        var coordinates: LocationEntity? = null

        if (oaqResult.success) {
            // For example, stations at distances 12.5 and 3.0 yield the 3.0 one. A missing or
            // empty list gives null, and so does a station without a location, which leads to
            // NO_OAQ_FOUND.
            val minDistance = (oaqResult.data as OutdoorAirQualityData?)?.oaq
                ?.minByOrNull { it.stationData.station.distance }?.stationData?.station

            if (minDistance?.location != null) {
                val unitConverter = services.store as UnitConverter
                val convertedDistance = unitConverter.toKilometers(minDistance.distance).toDouble()
                // Missing settings default to kilometres, so only an explicit non-kilometre unit
                // selects the miles text key.
                val unit = unitConverter.getSettings()?.distance ?: DistanceUnit.KiloMeter

                if (unit == DistanceUnit.KiloMeter) {
                    station = NearestStation(
                        city = minDistance.location,
                        address = minDistance.address,
                        coordinatesText = minDistance.coordinatesText,
                        distance = convertedDistance,
                        stationDistanceText = Keys.keyOf("km_Away_Value")
                    )
                } else {
                    station = NearestStation(
                        city = minDistance.location,
                        address = minDistance.address,
                        coordinatesText = minDistance.coordinatesText,
                        distance = convertedDistance,
                        stationDistanceText = Keys.keyOf("mi_Away_Value")
                    )
                }

                resultType = ResultCode.SUCCESS
                val parts = (minDistance.coordinatesText ?: "").split(",")
                if (parts.size == 2) {
                    coordinates = LocationEntity(parts[0].toDouble(), parts[1].toDouble(), 1.0)
                }
            } else {
                resultType = ResultCode.NO_OAQ_FOUND
            }
        } else {
            // A 404 response is reported as success without a station
            resultType = when (oaqResult.errorResponse?.code) {
                // Any other code, or no error response at all, maps to SERVICE_UNAVAILABLE. The
                // station stays null in both cases.
                404 -> ResultCode.SUCCESS
                else -> ResultCode.SERVICE_UNAVAILABLE
            }
        }

        // The station result is emitted before formatting the address, so collectors see it first.
        scope.emit(NearestMonitoringStationLoaded(station, resultType))

        // formatAddress receives null whenever no coordinates were parsed, and its result is
        // emitted either way.
        val addr = (services.mapper as LocationResolver).formatAddress(coordinates)
        scope.emit(OAQAddressGeocoded(addr))
    }
}
