package lambdas

import app.appliance24.ProvisioningState
import app.appliance24.RecipeStepViewState

/** Merged step updates of a cooking session's state that switch on [kind]; 21 marks [step] done. */
class StepUpdateLambda(val kind: Int, private val step: RecipeStepViewState) : (ProvisioningState) -> ProvisioningState {
    override fun invoke(state: ProvisioningState): ProvisioningState =
        state.copy(steps = state.steps.map { if (it.stepId == step.stepId) it.copy(isChecked = true) else it })
}
