/*
 * Reloads the detail page's data from its repository, showing the default state while the load
 * suspends, then a loaded or error state.
 */
package app.camera.snapshot

import sanity.model.SanityResult.Failure
import sanity.model.SanityResult.Success
import sanity.model.ErrorType

class SnapshotRefresher(
    private val viewmodel: DetailViewModel,
) {
    suspend operator fun invoke() {
        viewmodel.uiState.value = DefaultPageState()
        viewmodel.uiState.value = when (val snapshotData = viewmodel.repository.load()) {
            is Success -> Loaded(snapshotData.data)
            is Failure -> if (snapshotData.error.code == "NETWORK_ERROR") {
                ErrorState(ErrorType.NETWORK_ERROR)
            } else {
                ErrorState(ErrorType.OTHER_ERROR)
            }
        }
    }
}
