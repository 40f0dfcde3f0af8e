/*
 * Refreshes each cavity's fast-heat-up flag: one value is fetched per cavity position from the
 * cavity repository, then a copied state is published. With no appliance id nothing happens.
 */
package app.oven2

import kotlinx.coroutines.CoroutineScope

class CavityStatesCoroutine(
    private val viewModel: OvenExpandedViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        val applianceId = viewModel.applianceId ?: return

        val isFastHeatUpMap = viewModel.state.cavities
            .associate { cavity ->
                val position = cavity.position
                position to viewModel.cavityRepository.fetch(
                    applianceId,
                    position.name
                )
            }

        // Only a fetched value equal to true turns the flag on; null or false leave it off.
        val updatedCavities = viewModel.state.cavities.map { cavity ->
            cavity.copy(isFastHeatUpOn = isFastHeatUpMap[cavity.position] == true)
        }

        viewModel.updateState(viewModel.state.copy(cavities = updatedCavities))
    }
}
