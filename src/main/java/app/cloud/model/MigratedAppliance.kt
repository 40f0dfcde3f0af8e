/*
 * Models an appliance being moved between clouds as a provisioning observer that is always
 * visible. It stores the migration type, board and connectivity details, and exposes the source
 * cloud through cloudProvider. It converts to a MigratedApplianceRecord. Renaming copies every
 * field into a new instance, so startTime stays the moment the migration first began rather than
 * being reset to now.
 */
package app.cloud.model

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.identifier.IdentifierSuffix
import app.appliance23.ApplianceModelType
import app.board.BoardType
import app.provisioning.appliance.ProvisioningConnectivityType
import app.provisioning.model.Observer
import app.records.MigratedApplianceRecord
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MigratedAppliance")
data class MigratedAppliance(
    override val identifier: String,
    val name: String,
    val applianceType: ApplianceType,
    private val applianceModelType: ApplianceModelType?,
    val boardType: BoardType,
    private val migrationType: MigrationType,
    private val applianceApName: String?,
    private val provisioningConnectivityType: ProvisioningConnectivityType?,
    val startTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
) : Observer() {

    /**
     * Appending the MIGRATED suffix gives an identifier distinct from identifier itself, and
     * toAppliance passes both to the record.
     */
    override val fakeIdentifier: String = identifier + IdentifierSuffix.MIGRATED.suffix
    override val isVisible = true

    /** The cloud the appliance is migrated from, as the provider the migration status is reported for. */
    val cloudProvider: CloudProvider
        get() = when (migrationType) {
            // The when has no else branch, so a MigrationType value without a provider here stops
            // it compiling.
            MigrationType.AJ -> CloudProvider.AJ
            MigrationType.AWS -> CloudProvider.AWS
        }

    override fun describeNameState(): String {
        // With name "" the toString text shows name=Empty instead of an empty value.
        val emptyState = if (name.isEmpty()) "Empty" else "Not empty"
        return toString().replace("name=$name", "name=$emptyState")
    }

    override fun withApplianceName(applianceName: String): Observer =
        MigratedAppliance(
            identifier = identifier,
            name = applianceName,
            applianceType = applianceType,
            applianceModelType = applianceModelType,
            boardType = boardType,
            migrationType = migrationType,
            applianceApName = applianceApName,
            provisioningConnectivityType = provisioningConnectivityType,
            startTime = startTime
        )

    /**
     * The record is always built as Disconnected and reuses this object's startTime, not the time
     * of conversion.
     */
    override fun toAppliance(): Appliance =
        MigratedApplianceRecord(
            fakeIdentifier,
            name,
            applianceType,
            startTime,
            null,
            ConnectionState.Disconnected,
            identifier,
            applianceModelType,
            boardType
        )
}
