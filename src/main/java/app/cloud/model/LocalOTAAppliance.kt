/*
 * Models an appliance going through a local over-the-air update as a provisioning observer that is
 * also an ApplianceItem. It starts hidden and derives its update state from startTime. It converts
 * to a LocalOtaApplianceRecord, filling in defaults for a missing name or type. Renaming builds a
 * new copy that keeps the original start time, so the elapsed-time check keeps counting from the
 * first start.
 */
package app.cloud.model

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.identifier.IdentifierSuffix
import app.provisioning.appliance.ApplianceItem
import app.provisioning.model.Observer
import app.records.LocalOtaApplianceRecord
import app.time.secondsUntil
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import wellbeing.UpdateState

@Serializable
data class LocalOTAAppliance(
    override val identifier: String,
    private val name: String? = null,
    private val applianceType: ApplianceType? = null,
    private val startTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
) :
    Observer(), ApplianceItem {

    override val fakeIdentifier: String = identifier + IdentifierSuffix.LOCAL_OTA.suffix
    override var isVisible = false

    override fun describeNameState(): String {
        // Keeps the real name out of the toString text by replacing the exact name=… part the data
        // class prints. A null or empty name becomes name=Empty, and "Kitchen" becomes name=Not
        // empty.
        val emptyState = if (name.isNullOrEmpty()) "Empty" else "Not empty"
        return toString().replace("name=$name", "name=$emptyState")
    }

    override fun resolveUpdateState(
            fakeIdentifier: String?,
            state: ConnectionState,
            currentState: UpdateState?
    ) = if (state == ConnectionState.Disconnected) {
        // Only a Disconnected state yields a value. A secondsUntil result of 899 gives UPDATING,
        // and 900 or more gives FAILED. Any other connection state returns null.
        if (startTime.secondsUntil().toInt() < 900) {
            UpdateState.UPDATING
        } else {
            UpdateState.FAILED
        }
    } else {
        null
    }

    override fun withApplianceName(applianceName: String): Observer =
        LocalOTAAppliance(
            identifier = this.identifier,
            name = applianceName,
            applianceType = applianceType,
            startTime = startTime
        )

    override fun toAppliance(): Appliance =
        LocalOtaApplianceRecord(
            fakeIdentifier,
            identifier,
            name ?: "",
            applianceType ?: ApplianceType.Unsupported,
            startTime,
            null,
            ConnectionState.NotSet,
            "iconFaq"
        )
}
