package advisor.ui

class ShowItemsIfPresent(private val viewModel: CareAdvisorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the advisor's apply button builds it in (app.navigation.SwitchActionLambda kind 0): no completion yet. */
    constructor(viewModel: CareAdvisorViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Runs in the view model's scope (StatefulViewModel.launchInViewModelContext). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Nothing is sent when there are no suggested settings.
        if (viewModel.state.value.suggestedSettings.isNotEmpty()) {
            viewModel.applySuggestedSettings { with(viewModel.applianceGroup) { sendSettings } }
        }
    }
}
