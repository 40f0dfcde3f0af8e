/*
 * Holds a serializable record of an appliance whose connection failed, with its error code,
 * provisioning details, screen contents and the time the error entry was created. toUiModel is how
 * the rest of the app sees it: the stored fields are passed by position into
 * ConnectionErrorUiModel, together with a fixed connection state and warning icon. fakeIdentifier
 * appends the connection-error suffix to identifier, so the entry's key differs from the bare
 * identifier.
 */
package app.cloud.model

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.model2.ProvisioningApplianceType
import app.appliance.model2.ScreenContent
import app.appliance.model2.ScreenFlowType
import app.appliance23.ApplianceModelType
import app.cloud.model.ui.ConnectionErrorUiModel
import app.provisioning.alljoyn.AJDiscoverResult
import appliance.config.ApplianceCategoryConfig
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

/**
 * startTime's default is read from the system clock in the local time zone when the object is
 * built, but copy() passes on the existing value.
 */
@Serializable
data class ConnectionErrorAppliance(
    override val identifier: String,
    val name: String,
    val applianceType: ApplianceType,
    val applianceModelType: ApplianceModelType?,
    val errorCode: String,
    val dynamicSettings: ApplianceCategoryConfig,
    val screenContents: List<ScreenContent>? = null,
    val isLoading: Boolean = false,
    val applianceSSID: String? = null,
    val ajInfo: AJDiscoverResult? = null,
    val provisioningApplianceType: ProvisioningApplianceType,
    val flowType: ScreenFlowType,
    val startTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
) : Applianceable() {
    override val fakeIdentifier: String = identifier + ApplianceIdSuffix.CONNECTION_ERROR.suffix()

    override val isVisible: Boolean = true

    /**
     * Arguments are positional, so reordering fields here or in ConnectionErrorUiModel silently
     * swaps values of the same type.
     */
    override fun toUiModel(): ConnectionErrorUiModel {
        return ConnectionErrorUiModel(
            fakeIdentifier,
            identifier,
            name,
            applianceType,
            startTime,
            null,
            ConnectionState.NotSet,
            "iconErrorWarning",
            errorCode,
            screenContents,
            isLoading,
            dynamicSettings,
            applianceModelType,
            applianceSSID,
            ajInfo,
            provisioningApplianceType,
            flowType
        )
    }

    // String representation with the appliance name replaced by whether it is empty
    override fun maskName(): String {
        val maskedName = if (name.isEmpty()) "Empty" else "Not empty"
        // Every occurrence of "name=<name>" is replaced, e.g. name "Oven" turns "name=Oven" into
        // "name=Not empty".
        return toString().replace("name=$name", "name=$maskedName")
    }

    /**
     * copy keeps startTime and every other field, changing only the name.
     */
    override fun withApplianceName(applianceName: String): Applianceable = copy(name = applianceName)
}
