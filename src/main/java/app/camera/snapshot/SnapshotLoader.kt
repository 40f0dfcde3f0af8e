/*
 * Loads one appliance by camera id into the page's UI state, resetting it to the default state
 * first.
 */
package app.camera.snapshot

import sanity.model.SanityResult.Failure
import sanity.model.SanityResult.Success
import sanity.model.ErrorType

class SnapshotLoader(
    private val viewmodel: PageViewModel,
) {
    suspend operator fun invoke(cameraId: String) {
        viewmodel.uiState.value = DefaultPageState()

        viewmodel.uiState.value = when (val response = viewmodel.repository.getAppliance(cameraId)) {
            is Success -> Loaded(response.data)
            is Failure -> if (response.error.code == "NETWORK_ERROR") {
                ErrorState(ErrorType.NETWORK_ERROR)
            } else {
                ErrorState(ErrorType.OTHER_ERROR)
            }
        }
    }
}
