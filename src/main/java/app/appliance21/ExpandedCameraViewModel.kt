/*
 * Turns a stored appliance into the state of an expanded camera preview: appliance, then its
 * camera, then the camera's snapshot address, then loaded snapshots and their bitmaps. Every
 * derived flow starts eagerly in the view model scope, so loading begins at construction. The UI
 * can toggle the overlay flag or bump a refresh counter that reloads the same address.
 */
package app.appliance21

import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appliance21.cameraOf
import app.camera.control.CameraController
import app.camera.data.CameraRepository
import app.checkout.models.CameraSnapshotService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent

class ExpandedCameraViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), KoinComponent {

    val applianceRepository: CameraSnapshotService = getKoin().get()
    private val cameraRepository: CameraRepository = getKoin().get()
    val cameraController: CameraController = getKoin().get()

    /**
     * Read once from the saved state under the key applianceId; an absent key gives null.
     */
    val applianceId: String? = savedStateHandle["applianceId"]

    // Without an appliance id only a single null appliance is emitted
    private val appliance = if (applianceId != null) cameraRepository.observe(applianceId) else flowOf(null)

    private val camera = appliance.map { applianceRepository.cameraOf(it) }

    val isLoading = MutableStateFlow(false)

    /**
     * Consecutive equal addresses are dropped, so a camera re-emission with the same address does
     * not start another load.
     */
    private val snapshotUrl = camera.map { applianceRepository.snapshotUrlOf(it) }.distinctUntilChanged()

    val events = MutableSharedFlow<UIEffect>()

    /** Whether the preview's overlay controls show (app.oven2.OvenScreenContent's tap on the image toggles them). */
    private val overlayControls = MutableStateFlow(false)

    /** Each refresh of the preview loads the snapshot again from its address. */
    private val refreshes = MutableStateFlow(0)

    fun toggleOverlayControls() {
        overlayControls.value = !overlayControls.value
    }

    fun refreshSnapshot() {
        refreshes.value = refreshes.value + 1
    }

    /**
     * Deduplication happens before this combine, so a refresh re-emits the unchanged address and
     * flatMapLatest cancels the running load and subscribes again; the state holds null until the
     * first snapshot arrives.
     */
    private val snapshot = combine(snapshotUrl, refreshes) { url, _ -> url }
        .flatMapLatest { applianceRepository.snapshots(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val snapshotBitmap = snapshot
        .map { it?.bitmap }
        .map { it?.asImageBitmap() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Stays at the default until camera has emitted once; the overlay flag is merged afterwards,
     * so a toggle only copies the last state.
     */
    val uiState: StateFlow<OvenExpandedCameraSnapshotViewState> =
        combine(camera, snapshot, snapshotBitmap, isLoading) { camera, snapshot, bitmap, loading ->
            OvenExpandedCameraSnapshotViewState(
                shouldShowOvenCamera = camera != null,
                isLoadingSnapshotBitmap = loading,
                latestSnapshotLoadFailed = snapshot?.failed == true,
                cameraSnapshotURL = snapshot?.url,
                cameraImageBitmap = bitmap,
            )
        }.combine(overlayControls) { state, overlay -> state.copy(showOverlayControls = overlay) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, OvenExpandedCameraSnapshotViewState())

}
