package app.cloud.model.ui

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance.model2.ProvisioningApplianceType
import app.appliance.model2.ScreenContent
import app.appliance.model2.ScreenFlowType
import app.appliance23.ApplianceModelType
import app.provisioning.alljoyn.AJDiscoverResult
import appliance.config.ApplianceCategoryConfig
import kotlinx.datetime.LocalDateTime

/**
 * How the appliance list shows an appliance that failed to connect during its setup
 * ([app.cloud.model.ConnectionErrorAppliance]): under its suffixed key [id], for the appliance
 * [applianceIdentifier], with the error code and what the setup needs to try again (its screens,
 * settings, model, access point, AllJoyn discovery and flow).
 */
data class ConnectionErrorUiModel(
    override val id: String,
    val applianceIdentifier: String,
    override val name: String,
    val applianceType: ApplianceType,
    val startTime: LocalDateTime,
    val description: CalneTec?,
    override val connectionState: ConnectionState,
    override val icon: String?,
    val errorCode: String,
    val screenContents: List<ScreenContent>?,
    val isLoading: Boolean,
    val dynamicSettings: ApplianceCategoryConfig,
    val applianceModelType: ApplianceModelType?,
    val applianceSSID: String?,
    val ajInfo: AJDiscoverResult?,
    val provisioningApplianceType: ProvisioningApplianceType,
    val flowType: ScreenFlowType,
) : Appliance() {
    override val type: ApplianceType get() = applianceType
    override val created: LocalDateTime get() = startTime
    override val calneTec: CalneTec? get() = description

    /** The appliance's own identifier (without the suffix of [id]). */
    fun identifier(): String = applianceIdentifier
}
