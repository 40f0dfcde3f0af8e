package app.report

import app.appliance.ApplianceGeneration
import app.appliance.model.ApplianceType
import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel2
import app.appliance4.SetupFlowOutcome
import app.setup.ApplianceSetupScreen
import app.appliance.model2.NetworkType
import kotlinx.datetime.LocalDateTime

/**
 * The report of a failed appliance setup (see app.appliance4.ProvisioningRetryHandler): the
 * appliance ([applianceId], [model], [applianceType], the setup's [applianceModel]), the first
 * error's [errorCode], the [networkType] the setup used, the screens shown ([history]), whether
 * the setup was retried ([retried]), the appliance's network interface ([deviceId], [module]),
 * how the setup ended ([outcome]), the kind of setup flow ([flowType]) and when it failed ([time]).
 */
data class ProvisioningErrorReport(
    val applianceId: String,
    val model: String,
    val applianceType: ApplianceType,
    val applianceModel: ApplianceModel2?,
    val errorCode: String,
    val networkType: NetworkType,
    val history: List<ApplianceSetupScreen>,
    val retried: Boolean,
    val deviceId: String?,
    val module: ApplianceGeneration?,
    val outcome: SetupFlowOutcome,
    val flowType: ApplianceCategory,
    val time: LocalDateTime,
)
