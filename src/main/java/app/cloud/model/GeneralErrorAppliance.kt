/*
 * Represents an error entry that carries only an identifier and a creation time. Its type is fixed
 * to Unsupported, its name is empty and it is always visible. toUiModel passes these values to
 * GeneralErrorUiModel. equals, hashCode and toString use only the two constructor fields, and
 * fakeIdentifier is the identifier with the general-error suffix appended.
 */
package app.cloud.model

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.cloud.model.ui.GeneralErrorUiModel
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GeneralErrorAppliance")
data class GeneralErrorAppliance(
    override val identifier: String,
    val startTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
) : Applianceable() {
    override val fakeIdentifier: String = identifier + ApplianceIdSuffix.GENERAL_ERROR.suffix()
    val applianceType: ApplianceType = ApplianceType.Unsupported
    override val isVisible: Boolean = true
    val name: String = ""

    override fun toUiModel(): Appliance =
        GeneralErrorUiModel(
            fakeIdentifier,
            identifier,
            applianceType,
            startTime
        )

    /**
     * The name is the fixed empty string, so renaming returns this same instance.
     */
    override fun withApplianceName(applianceName: String): Applianceable = this

    /**
     * Two entries with the same identifier but different start times are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralErrorAppliance) return false
        if (identifier != other.identifier) return false
        if (startTime != other.startTime) return false
        return true
    }

    /**
     * The hash mixes the same two fields that equals compares, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

    /**
     * fakeIdentifier, applianceType and name are left out of the text.
     */
    override fun toString(): String {
        return "GeneralErrorAppliance(identifier=$identifier, startTime=$startTime)"
    }
}
