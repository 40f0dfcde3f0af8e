package app.setup

import app.api.TextKey

/**
 * Setup step where the user picks the category of the appliance to set up: the list's title
 * ([listTitle]), the categories in groups ([categoryGroups]), and the [title] and [subtitle] shown
 * where there is no category; [progress] is the setup progress bar and [overlayStack] what is
 * shown over the step. It is the setup flow's step APPLIANCE_CATEGORY_SELECTOR.
 */
data class CategoryScreenState(
    val listTitle: TextKey,
    val categoryGroups: List<List<Category>>,
    val title: TextKey,
    val subtitle: TextKey,
    val progress: ProgressState? = null,
    val overlayStack: Any? = null,
) : ApplianceSetupScreen() {
    fun progressState(): ProgressState? = progress

    override fun stateIdentifier(): SetupStep = SetupStep.APPLIANCE_CATEGORY_SELECTOR
}
