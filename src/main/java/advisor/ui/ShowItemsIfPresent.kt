package advisor.ui

class ShowItemsIfPresent(private val viewModel: CareAdvisorViewModel) {
    suspend operator fun invoke() {
        // Nothing is sent when there are no suggested settings.
        if (viewModel.state.value.suggestedSettings.isNotEmpty()) {
            viewModel.applySuggestedSettings { with(viewModel.applianceGroup) { sendSettings } }
        }
    }
}
