/*
 * Represents an appliance that was found but is not yet registered, holding its provisioning
 * entity, a loading flag and a registration counter. It converts into an
 * UnregisteredApplianceModel for display. The serial name fixes the type name written when the
 * item is serialized polymorphically. applianceEntity goes through a polymorphic serializer that
 * needs its concrete type registered.
 */
package app.cloud.model

import app.appliance.id.ApplianceIdSuffix
import app.appliance.item.ApplianceItem
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.ui.UnregisteredApplianceModel
import app.provisioning.entity.ApplianceEntity
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("UnregisteredAppliance")
data class UnregisteredAppliance(
    override val identifier: String,
    val name: String,
    val applianceType: ApplianceType,
    @kotlinx.serialization.Polymorphic
    val applianceEntity: ApplianceEntity,
    val isLoading: Boolean = false,
    val registrationCounter: Int = 0,
    val startTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
) : ApplianceItem() {
    /**
     * This is a body property, so it is left out of equals and hashCode, and copy recomputes it
     * from identifier.
     */
    override val fakeIdentifier: String = identifier + ApplianceIdSuffix.UNREGISTERED.suffix
    override val isVisible: Boolean = true

    // Hides the actual name, only telling whether one is set.
    override fun toLoggableString(): String {
        val nameState = if (name.isEmpty()) "Empty" else "Not empty"
        return toString().replace("name=$name", "name=$nameState", false)
    }

    /**
     * copy keeps startTime, registrationCounter, isLoading and applianceEntity, and changes only
     * the name.
     */
    override fun withApplianceName(applianceName: String): ApplianceItem {
        return copy(name = applianceName)
    }

    /**
     * isLoading, registrationCounter and the entity pass through unchanged, while the connection
     * state is always NotSet and the description is always null.
     */
    override fun toApplianceModel(): Appliance {
        return UnregisteredApplianceModel(
            id = fakeIdentifier,
            applianceIdentifier = identifier,
            name = name,
            applianceType = applianceType,
            startTime = startTime,
            description = null,
            connectionState = ConnectionState.NotSet,
            icon = "iconErrorWarning",
            registrationCounter = registrationCounter,
            isLoading = isLoading,
            deviceEntity = applianceEntity
        )
    }
}
