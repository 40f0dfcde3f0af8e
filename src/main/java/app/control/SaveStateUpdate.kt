package app.control

/**
 * The save screen's state updates around a command batch or a load ([kind] is the step: 15, 19
 * and 21 start the child lock, the reload and the fan toggle (CheckAndRefreshCoroutine,
 * StartRefreshCoroutine, RefreshOnceCoroutine) and mark the screen loading, as LoadingCollector
 * does; 14 no appliance came back, 16/22/26 a batch was applied, 17/23 a batch failed, 18/24 the
 * appliance could not be read, 20 the appliance was read). Each of the others ends the loading
 * the step started; the screen state holds nothing else.
 */
class SaveStateUpdate(private val kind: Int) : (ApplianceState) -> ApplianceState {
    override fun invoke(state: ApplianceState): ApplianceState = when (kind) {
        15, 19, 21 -> state.copy(isLoading = true)
        else -> state.copy(isLoading = false)
    }
}
