package app.appliance2

import app.lifecycle.launchJob
import app.screen.asSimpleItems
import app.appliance2.appliancesState
import app.appliance2.loadAppliance

/**
 * Publishes the appliance snippets once and starts loading the first appliance.
 */
class LoadApplianceSnippets(
    private val viewModel: ProductsViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the view model's Java constructor builds (with the compiled lambda's completion, unused). */
    constructor(viewModel: ProductsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Runs its body only while isLoading is false; afterwards it sets isLoading to true, so later
     * calls do nothing.
     */
    suspend fun run() {
        if (!viewModel.isLoading) {
            val appliances = viewModel.appliancesState.value.asSimpleItems()
            // With null appliances the snippets are skipped but isLoading is still set, so this
            // attempt is not repeated.
            if (appliances != null) {
                val snippets = appliances.map { ApplianceSnippet(it.name, it.id) }
                viewModel.selectedState.value = snippets
                if (snippets.isNotEmpty()) {
                    val applianceId = snippets[0].id
                    // Only the first snippet is loaded, in a job launched on the view model.
                    viewModel.launchJob { viewModel.loadAppliance(applianceId) }
                }
            }
            viewModel.isLoading = true
        }
    }
}
