package app.setup

import app.api.TextKey

/**
 * The setup screen that explains how a feature works: [header] as its title over the [body] text,
 * with the setup progress bar ([progressState]); [step] is the setup step it shows.
 */
class HowItWorksState(
    val header: TextKey,
    val body: TextKey?,
    private val step: SetupStep,
) : ApplianceSetupScreen() {
    override fun stateIdentifier(): SetupStep = step

    fun progressState(): ProgressState = stepState
}
