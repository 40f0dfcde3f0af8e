/*
 * Builds the repository that holds an appliance's state and keeps it per appliance id, so later
 * calls without capabilities can reuse it. When capabilities are given, resolveAppliance creates a
 * fresh UpdateCachedApplianceRepository. Without them it refilters the stored repository with the
 * new reported components or falls back to a plain CachedApplianceRepository. It then runs bounds
 * checks on the StartTime and StopTime options, which only log through StepperLogger and never
 * change the returned repository.
 */
package appliances

import app.connectivity2.FeatureArea
import app.capabilities.Capabilities
import app.capabilities.EcpCapabilitiesStepProgramOption
import componentvalue.OptionKey
import componentvalue.OptionKey.StartTime
import componentvalue.OptionKey.StopTime
import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.result.RvcApplianceController
import app.stepper.StepperLogger
import app.appliance.model.ApplianceType
import optimistic.CachedApplianceRepository
import optimistic.OptimisticApplianceRepository
import optimistic.UpdateCachedApplianceRepository
import app.optimistic.UpdateSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.rules.StateMachineLogicCustomisation

class ApplianceRepository : KoinComponent {
    /**
     * Filled only when resolveAppliance gets capabilities and isMultiProgram is true; with the
     * default empty applianceId, all such calls share one entry.
     */
    private val appliances = mutableMapOf<String, OptimisticApplianceRepository>()
    private val reportedComponents = mutableMapOf<String, List<ReportComponent>>()
    private val logger: StepperLogger by
        inject()

    fun resolveAppliance(
        applianceId: String = "",
        applianceType: ApplianceType? = null,
        capabilities: Capabilities?,
        reportedComponents: List<ReportComponent> = listOf(),
        stateMachineLogicCustomisation: StateMachineLogicCustomisation? = null,
        isSilent: Boolean = false,
        isCachedMode: Boolean = true,
        allowProgramUpdate: Boolean = true,
        isMultiProgram: Boolean = true,
    ): OptimisticApplianceRepository = (capabilities?.let {
        // Built with isCachedMode fixed to true whatever the argument; only the second controller
        // follows the isCachedMode parameter.
        val rvcApplianceController =
            RvcApplianceController(
                applianceId = applianceId,
                capabilities = it,
                initialReportedComponents = reportedComponents,
                stateMachineLogicCustomisation = stateMachineLogicCustomisation,
                isSilentMode = isSilent,
                isCachedMode = true,
            )
        val cachedRvcApplianceController =
            RvcApplianceController(
                applianceId = applianceId,
                capabilities = it,
                initialReportedComponents = reportedComponents,
                stateMachineLogicCustomisation = stateMachineLogicCustomisation,
                isSilentMode = isSilent,
                isCachedMode = isCachedMode,
            )
        UpdateCachedApplianceRepository(
            apiApplianceController = rvcApplianceController,
            cachedApplianceController = cachedRvcApplianceController,
            allowProgramUpdate = allowProgramUpdate,
            applianceType = applianceType,
        ).also { applianceRepository ->
            if (isMultiProgram) {
                // Storing replaces any earlier entry for the same id, so the most recent
                // capabilities decide what later lookups without capabilities reuse.
                this.reportedComponents[applianceId] = reportedComponents
                appliances[applianceId] = applianceRepository
            }
        }
    } ?: if (isMultiProgram) {
        // A stored repository is updated from the new reported components, tagged as API data, and
        // returned. If none is stored, a new cache-only repository is returned but not stored.
        appliances[applianceId]?.also { applianceRepository ->
            applianceRepository.filterByMode(reportedComponents, UpdateSource.DataFromApi)
        } ?: CachedApplianceRepository(
            reportedComponents,
            allowProgramUpdate,
        )
    } else {
        CachedApplianceRepository(
            reportedComponents,
            allowProgramUpdate,
        )
    }).also {
        // The typed checks need capabilities. The integer checks read the reported components and
        // run on every path.
        capabilities?.also { c ->
            val options = listOf(StartTime, StopTime)
            checkTypedValues(options, c.options, applianceId)
        }
        val programOptions = listOf(StartTime, StopTime)
        checkIntegerValues(applianceId, programOptions, reportedComponents)
    }

    private fun checkIntegerValues(
        applianceId: String,
        options: List<OptionKey>,
        reportedComponents: List<ReportComponent>,
    ) {
        options.forEach { programOption ->
            ComponentLookup.find(programOption.key(), reportedComponents)?.payload?.let {
                if (it is Int) {
                    // Any Int payload above 1 is logged: a StartTime payload of 5 logs, 0 or 1
                    // does not. Payloads of other types and options with no matching component are
                    // skipped.
                    logIfOutOfBounds({ it > 1 }, "${programOption.key()} value", applianceId)
                }
            }
        }
    }

    private fun logIfOutOfBounds(
        check: () -> Boolean,
        name: String,
        applianceId: String,
    ) {
        if (check.invoke()) {
            logger.log("${ApplianceRepository::class.simpleName}: $name out of bounds", featureArea = FeatureArea.General, applianceId = applianceId)
        }
    }

    private fun checkTypedValues(
        options: List<OptionKey>,
        capabilities: Map<String, Any>,
        applianceId: String,
    ) {
        options.forEach { programOption ->
            (capabilities[programOption.key()] as? EcpCapabilitiesStepProgramOption)?.let {
                // Missing bounds count as 0. For example, min 10 with no max gives 10 > 0 and is
                // logged, while no min with max 5 gives 0 > 5 and is not. Options absent from the
                // map or of another type are skipped.
                logIfOutOfBounds({ (it.min ?: 0) > (it.max ?: 0) }, it.toString(), applianceId)
            }
        }
    }
}
