package entries

import app.appliance.data.ApplianceData
import app.appliance.operating.ApplianceState
import app.obtazo.ApplianceEntry
import app.result.ApplianceCapabilities
import app.robot.model.RemoteControlState

/** Builds the list entry of an appliance from its state; null when the appliance has none. */
interface ApplianceEntryBuilder {
    fun buildEntry(
        appliancePNC: String,
        applianceState: ApplianceState,
        active: Boolean,
        capabilities: ApplianceCapabilities?,
        remoteControlState: RemoteControlState,
        data: ApplianceData,
    ): ApplianceEntry?

    fun getDefaultState(): ApplianceEntry?
}
