package app.control

/**
 * The save screen's state updates after a command batch or a load ([kind] is the step that ended:
 * 14 no appliance came back, 16/22/26 a batch was applied, 17/23 a batch failed, 18/24 the
 * appliance could not be read, 20 the appliance was read). Each one ends the loading the step
 * started; the screen state holds nothing else.
 */
class SaveStateUpdate(private val kind: Int) : (ApplianceState) -> ApplianceState {
    override fun invoke(state: ApplianceState): ApplianceState = state.copy(isLoading = false)
}
