package appliances

import app.alerts.ReportComponent
import app.capabilities.Capabilities
import app.connectivity2.FeatureArea
import app.result.RvcApplianceController
import app.rules.StateMachineLogicCustomisation
import app.stepper.StepperLogger

/*
 * The appliance repository's calls in the form it makes them.
 */

/**
 * The state machine of [applianceId] built from its [capabilities] and the components it reported
 * first; [isCachedMode] is the controller's rules flag (rules run on the cached copy).
 */
internal fun RvcApplianceController(
    applianceId: String,
    capabilities: Capabilities,
    initialReportedComponents: List<ReportComponent>,
    stateMachineLogicCustomisation: StateMachineLogicCustomisation?,
    isSilentMode: Boolean,
    isCachedMode: Boolean,
): RvcApplianceController = RvcApplianceController(
    applianceId,
    capabilities,
    initialReportedComponents,
    stateMachineLogicCustomisation,
    isSilentMode,
    isCachedMode,
)

/** The capabilities by component name. */
internal val Capabilities.options: Map<String, Any>
    @Suppress("UNCHECKED_CAST")
    get() = entries.filterValues { it != null } as Map<String, Any>

/** Logs [message] for [applianceId] under [featureArea]. */
internal fun StepperLogger.log(message: String, featureArea: FeatureArea, applianceId: String) =
    log(message, null, featureArea, emptyMap(), applianceId)
