package app.util

import app.provisioning.checks.isAlljyonProvisioning
import app.provisioning2.SetupApplianceView
import app.screens2.HexAndTableUtils
import app.setup.util.getApplianceName
import app.setup2.ApplianceState

/*
 * What the setup's connection steps (app.provisioning2.ConnectionHandler) work out from the setup
 * state before they build a provisioning call.
 */

/** The id of an appliance in the cloud. */
class ApplianceId(val value: String?)

/** The id of the appliance being set up; null before the setup knows it. */
fun applianceIdOf(appliance: SetupApplianceView): ApplianceId? =
    appliance.current?.info?.identifier()?.let { ApplianceId(it) }

/** The product number ([productId]) and serial number ([serial]) of an appliance, as read from its code or plate. */
class ApplianceIdentifiers(private val pnc: String?, val serial: String?) {
    fun productId(): String = pnc ?: ""
}

/** The identifiers of the appliance being set up, where the setup read them from its code or plate. */
fun identifiersOf(appliance: SetupApplianceView): ApplianceIdentifiers? =
    appliance.state.provisioningInfo?.pncRetrievalIdentity?.let { ApplianceIdentifiers(it.pnc, it.sn) }

/** [bytes] as the NIU calls carry them: upper-case hex, two digits a byte. */
fun encodeBytes(bytes: ByteArray): String = HexAndTableUtils.bytesToHex(bytes)

/** The network name of the appliance's own access point, where it is known. */
fun hotspotAddressOf(state: ApplianceState): String? = getApplianceName(state)

/** Whether the setup still has to ask for the phone's permissions: they were not accepted yet. */
fun requiresPermissionCheck(state: ApplianceState): Boolean = !state.screenFlow.permissionsWereAccepted

/** Whether the appliance being set up is provisioned over AllJoyn. */
fun usesAllJoyn(state: ApplianceState): Boolean = state.isAlljyonProvisioning()

/**
 * Whether the appliance connects through the app's environment rather than with its appliance
 * key. No file says which appliances do, so none does (placeholder).
 */
fun usesEnvironmentConnect(state: ApplianceState): Boolean = false
