package app.setup

/** A step of the appliance setup flow; [isEnabled] while the user can act on it. */
interface SetupFlowStep {
    fun isEnabled(): Boolean = true

    /** The step's scan status: none, unless a step that scans says otherwise. */
    fun status(): SetupStep = SetupStep.S0_NONE
}

/** The step before the setup flow starts: nothing to act on. */
object NoSetupStep : SetupFlowStep {
    override fun isEnabled(): Boolean = false
}

/**
 * The appliance setup flow: its [steps] so far, the [currentStep] ([NoSetupStep] before the flow starts)
 * and whether the appliance's token is bound to the account ([isTokenBound]).
 */
data class SetupFlow(
    val steps: List<SetupFlowStep> = emptyList(),
    val currentStep: SetupFlowStep = NoSetupStep,
    val isTokenBound: Boolean = false,
)

/** What the setup screens show: the setup [flow]. */
data class SetupViewState(val flow: SetupFlow = SetupFlow())
