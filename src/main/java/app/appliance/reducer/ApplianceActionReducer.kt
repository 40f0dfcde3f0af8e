/*
 * Turns setup events into new SetupState values for appliance provisioning. Both reducers take the
 * current state and an Action2 and return either that same state or a modified copy; they never
 * mutate it. OcpNiuRequestEvent responses are told apart by the ordinal of their request. The
 * first reducer handles appliance info and wifi scan results, plus enroll, register and retry
 * events. The second handles network lists, a request-success flag and registration status, and
 * any action it does not recognise returns the state unchanged.
 */
package app.appliance.reducer

import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.ListItem
import app.appliance.series.ApplianceSeries
import app.base.BaseReducer
import app.error2.OcpGetInfoResponse
import app.error2.OcpProgressStep
import app.error2.OcpWifiScanResponse
import app.ocp.OcpNiuEventType
import app.ocp.OcpNetworkListResponse
import app.reducer.Reducer
import app.setup2.EnrollEvent
import app.setup2.OcpNiuRequestEvent
import app.setup2.RegisterEvent
import app.setup2.RetryEvent
import app.setup2.SetupState
import app.setup2.ext.defaultReducerKey
import app.setup2.ext.updateAppliance
import app.setup2.ext.withAccessPoints
import app.setup2.ext.withRegistrationStatus
import app.setup2.ext.withRequestSuccess
import app.wellbeing.reducer.Action2

/**
 * Changes only flags on provisioning.current.appliance or the access-point list, and every branch
 * that cannot apply returns the incoming state object.
 */
internal class ApplianceActionReducer : BaseReducer(), Reducer<SetupState> {

    override fun reduce(state: SetupState, action: Action2): SetupState {
        val provisioning = state.provisioning
        val current = provisioning.current
        return when (action) {
            is OcpNiuRequestEvent -> when (action.request.ordinal) {
                // wifi scan result
                1 -> if (action.status == OcpNiuEventType.SUCCESS) {
                    // A missing encodedSsid becomes an empty id, and a response of another type or
                    // with null networks yields an empty list that is still passed to
                    // withAccessPoints.
                    val items = (action.response as? OcpWifiScanResponse)?.networks?.map {
                        ListItem(
                            id = it.encodedSsid ?: "",
                            signalStrength = it.strength,
                            displayName = it.auth
                        )
                    } ?: emptyList()
                    state.withAccessPoints(items)
                } else {
                    state
                }
                // appliance info
                0 -> {
                    val response = action.response
                    // Only a get-info response whose progress includes WIFI_JOINED marks the
                    // appliance connected; any other progress leaves the state untouched.
                    if (response is OcpGetInfoResponse && response.progress.has(OcpProgressStep.WIFI_JOINED)) {
                        val appliance = current.appliance
                        state.copy(
                            provisioning = if (appliance != null) {
                                // Copies down through provisioning and current so only the
                                // appliance's wifiConnected flag changes; with no appliance yet,
                                // nothing is recorded.
                                provisioning.copy(current = current.copy(appliance = appliance.copy(wifiConnected = true)))
                            } else {
                                provisioning
                            }
                        )
                    } else {
                        state
                    }
                }
                else -> state
            }
            is EnrollEvent -> {
                // Null handling here rests on updateAppliance, unlike the register and retry
                // branches, which check for a missing appliance inline.
                state.copy(provisioning = provisioning.updateAppliance { it.copy(enrolled = true) })
            }
            is RegisterEvent -> {
                val appliance = current.appliance
                state.copy(
                    provisioning = if (appliance != null) {
                        provisioning.copy(current = current.copy(appliance = appliance.copy(registered = true)))
                    } else {
                        provisioning
                    }
                )
            }
            is RetryEvent -> {
                val appliance = current.appliance
                state.copy(
                    provisioning = if (appliance != null) {
                        provisioning.copy(current = current.copy(appliance = appliance.copy(retried = true)))
                    } else {
                        provisioning
                    }
                )
            }
            else -> state
        }
    }

    override fun key() = defaultReducerKey()
}

/**
 * Reacts only to OcpNiuRequestEvent; every other action returns the state as given.
 */
internal class ApplianceActionReducer2 : BaseReducer(), Reducer<SetupState> {

    override fun reduce(state: SetupState, action: Action2): SetupState {
        if (action !is OcpNiuRequestEvent) {
            return state
        }
        val status = action.status
        return when (action.request.ordinal) {
            20 -> when (status) {
                OcpNiuEventType.SUCCESS -> {
                    // Starts empty so that a null or mistyped response falls through to the
                    // saved-network fallback below.
                    var items: List<ListItem> = ArrayList()
                    val response = action.response as? OcpNetworkListResponse
                    val info = state.calneTec
                    val networksFiltered: Boolean
                    if (response != null) {
                        // on WELL_M_SERIES with this firmware only names of at least 15 characters are kept
                        val effective = if (info.series == ApplianceSeries.WELL_M_SERIES &&
                            state.provisioning.current.appliance?.firmwareVersion == "VM185_A_01.43.00_VERBIER"
                        ) {
                            OcpNetworkListResponse(response.names.filter { it.length >= 15 })
                        } else {
                            response
                        }
                        items = effective.toItems()
                        // True when any name was dropped: five names with two shorter than 15
                        // characters keep three, so the flag is set.
                        networksFiltered = response.names.size != effective.names.size
                    } else {
                        networksFiltered = false
                    }
                    // An empty list, whether from no response, no names or everything being
                    // filtered, is replaced by savedNetworks when present; networksFiltered keeps
                    // its value either way.
                    if (items.isEmpty()) {
                        info.savedNetworks?.let { items = it.toMutableList() }
                    }
                    val updated = state.withAccessPoints(items)
                    // The flag is set on the state returned by withAccessPoints so the new list is
                    // kept.
                    updated.copy(calneTec = updated.calneTec.copy(networksFiltered = networksFiltered))
                }
                else -> state
            }
            27 -> state.withRequestSuccess(status == OcpNiuEventType.SUCCESS)
            // SUCCESS maps to REGISTERED, RUNNING to RUNNING, and any other status to REQUESTED.
            35 -> state.withRegistrationStatus(
                when (status) {
                    OcpNiuEventType.SUCCESS -> EnrollmentStatus2.REGISTERED
                    OcpNiuEventType.RUNNING -> EnrollmentStatus2.RUNNING
                    else -> EnrollmentStatus2.REQUESTED
                }
            )
            else -> state
        }
    }

    override fun key() = defaultReducerKey()
}
