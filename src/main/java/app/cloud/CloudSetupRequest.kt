package app.cloud

import app.appliance29.OcpRequest
import app.ocp.CallType
import app.setup2.DurationSpec
import app.setup2.SetupState

/**
 * The Wi-Fi scan request of a setup that goes through the cloud provisioning service (the delta
 * appliances' protocol; the pairing of flow and call is a placeholder), for the
 * appliance being set up, with the long timeout a scan needs.
 */
fun cloudSetupRequest(state: SetupState): OcpRequest =
    OcpRequest(state.flowState.identifier, CallType.DELTA_NIU_WIFI_SCAN, null, DurationSpec.Long60s)
