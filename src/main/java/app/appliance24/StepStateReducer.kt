/*
 * Reduces the provisioning state by updating only the step with the given id. Mode 0 sets its
 * progress and start-disabled flags to checked. Any other mode sets isChecked.
 */
package app.appliance24

class StepStateReducer(
        private val stepId: Int,
        private val checked: Boolean,
        private val mode: Int
) : (ProvisioningState) -> ProvisioningState {
    override fun invoke(s: ProvisioningState): ProvisioningState {
        val steps = s.steps.map {
            when (mode) {
                0 -> if (it.stepId == stepId) {
                    it.copy(progress = checked, isStartProgramDisabled = checked)
                } else it
                else -> if (it.stepId == stepId) it.copy(isChecked = checked) else it
            }
        }
        return s.copy(steps = steps)
    }
}
