/*
 * Tracks an appliance that must reach a required firmware after registration, and decides its
 * update state from the reported firmware and the time since the item was created. startTime is
 * stamped when the item is built, and copy keeps it, so renaming does not restart the timer.
 * toApplianceModel turns the item into an OtaApplianceModel for display.
 */
package app.cloud.model

import app.appliance.id.ApplianceIdSuffix
import app.appliance.item.ApplianceItem
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.ui.OtaApplianceModel
import app.ota.OtaApplianceItem
import app.time.elapsedSince
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import wellbeing.UpdateState

@Serializable
data class OTAAfterRegistrationAppliance(
    override val identifier: String,
    val name: String?,
    val neededFirmware: String?,
    val startTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
) : ApplianceItem(), OtaApplianceItem {
    /**
     * This is declared in the body, so it stays out of equals and hashCode, and copy recomputes it
     * from the new identifier.
     */
    override val fakeIdentifier: String = identifier + ApplianceIdSuffix.OTA_AFTER_REG.suffix
    override var isVisible: Boolean = false
    val applianceType: ApplianceType = ApplianceType.Unsupported

    // Hides the actual name, only telling whether one is set.
    override fun toLoggableString(): String {
        val nameState = if (name.isNullOrEmpty()) "Empty" else "Not empty"
        // For a null name the data-class text reads name=null, and the replace still matches it.
        return toString().replace("name=$name", "name=$nameState", false)
    }

    override fun updateState(
        firmwareVersion: String?,
        connectionState: ConnectionState,
        currentState: UpdateState?
    ): UpdateState? {
        // For example, neededFirmware "2.0" with a reported "1.0" gives UPDATING until
        // elapsedSince reaches 300, then FAILED. Equal versions, including both null, clear the
        // state. A null neededFirmware with a reported version keeps currentState.
        return if (neededFirmware != null && neededFirmware != firmwareVersion) {
            // Firmware still differs: counts as updating during a grace period after the start, failed afterwards.
            if (elapsedSince(startTime).toInt() < 300) UpdateState.UPDATING else UpdateState.FAILED
        } else if (neededFirmware == firmwareVersion) {
            null
        } else {
            currentState
        }
    }

    override fun withApplianceName(applianceName: String): ApplianceItem {
        return copy(name = applianceName)
    }

    override fun toApplianceModel(): Appliance {
        return OtaApplianceModel(
            id = fakeIdentifier,
            applianceIdentifier = identifier,
            name = name.orEmpty(),
            applianceType = applianceType,
            startTime = startTime,
            description = null,
            connectionState = ConnectionState.NotSet,
            icon = "iconFaq"
        )
    }
}
