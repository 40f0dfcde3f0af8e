/*
 * Immutable picture of everything the expanded camera preview draws; each default describes the
 * screen before any camera or image is known.
 */
package app.appliance21

import androidx.compose.ui.graphics.ImageBitmap

data class OvenExpandedCameraSnapshotViewState(
    val shouldShowOvenCamera: Boolean = false,
    val isLoadingSnapshotBitmap: Boolean = false,
    val latestSnapshotLoadFailed: Boolean = false,
    val cameraSnapshotURL: String? = null,
    val cameraImageBitmap: ImageBitmap? = null,
    val showOverlayControls: Boolean = false
)
