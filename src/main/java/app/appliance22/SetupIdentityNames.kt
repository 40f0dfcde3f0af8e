package app.appliance22

import android.content.Context
import android.provider.Settings
import app.appliance29.OcpRequest
import app.model4.CurrentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.ocp.CallType
import app.wellbeing.reducer.Action2
import org.koin.core.context.GlobalContext
import java.util.TimeZone

/** The setup steps' actions (the store's action type). */
typealias Action = Action2

/** The facts about the installed app that the setup steps read (app.connectivity2.AppInfo, held by Koin). */
typealias AppInfo = app.connectivity2.AppInfo

/** The phone's time zone id ("Europe/Stockholm"), as the time zone request sends it. */
fun AppInfo.currentTimeZone(): String = TimeZone.getDefault().id

/**
 * Whether the setup checks that the appliance was started by this phone (its [deviceId]); off
 * (README placeholder: no file gives the setting).
 */
fun AppInfo.isIdentityCheckEnabled(): Boolean = false

/** This phone's id (Android's ANDROID_ID of the app context that Koin holds); empty where it has none. */
fun AppInfo.deviceId(): String =
    Settings.Secure.getString(GlobalContext.get().get<Context>().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

/** The setup's state is dropped: the appliance was started by another phone (WellbeingStepHandler); a setup failure follows. */
object SetupState : Action2

/** The appliance being set up, under the name the Wi-Fi setup steps read it by. */
val ProvisioningAppliances.holder: CurrentProvisioningAppliances get() = current

/** An appliance's Wi-Fi module details as the setup reads them: its device identifier and serial number, where known. */
data class WifiDeviceDetails(
    val deviceIdentifier: String? = null,
    val serialNumber: String? = null,
)

/** The Wi-Fi module details of the appliance being set up, where its details are such; null otherwise. */
fun deviceInfoFor(appliances: ProvisioningAppliances): WifiDeviceDetails? =
    appliances.current.appliance?.details as? WifiDeviceDetails

/** The setup requests that carry the appliance's identity. */
object WellbeingIdentifiers {
    /**
     * The request that sends the appliance's [deviceIdentifier] for appliance [applianceId] (README
     * placeholder: the cloud's random hash call, the first of the Delta calls).
     */
    fun deviceIdentifierRequest(applianceId: String, deviceIdentifier: String): Action2 =
        OcpRequest(applianceId = applianceId, callType = CallType.DELTA_CLOUD_RANDOM_HASH, requestDetails = deviceIdentifier)
}

/** The appliances of the setup, as the Wi-Fi setup steps name them (provisioning.applianceData is the cloud steps' view of the setup). */
val app.setup2.ApplianceState.applianceData: ProvisioningAppliances get() = appliances
