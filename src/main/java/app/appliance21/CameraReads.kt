package app.appliance21

import androidx.compose.ui.graphics.asAndroidBitmap
import app.checkout.models.CameraSnapshotService
import app.image.ImageLoader
import app.loader.OvenController
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

// The oven camera reads of the expanded camera screen (ExpandedCameraViewModel): which cavity has
// the camera, the URL of its latest snapshot and the snapshot's image as it downloads.

/** The camera of the oven [applianceId]: the [cavity] that has it. */
data class OvenCamera(val applianceId: String, val cavity: OvenCavity)

/** A camera snapshot being loaded: its [url], whether loading it failed and its image once loaded. */
data class CameraSnapshotFrame(val url: String, val failed: Boolean, val bitmap: android.graphics.Bitmap?)

/** The oven's camera: its first cavity with the camera capability; null for none (or no oven). */
internal fun CameraSnapshotService.cameraOf(appliance: OvenStatus?): OvenCamera? =
    appliance?.getCavities()?.firstOrNull { it.hasCameraCapability }?.let { OvenCamera(appliance.id, it) }

/** The URL of the camera's latest snapshot (from the oven's camera snapshot service); null without one. */
internal suspend fun CameraSnapshotService.snapshotUrlOf(camera: OvenCamera?): String? =
    camera?.let { GlobalContext.get().get<OvenController>().getCameraSnapshot(it.applianceId).get()?.url }

/** The snapshot at [url] as it downloads (progress, then the image or the failure); one null without a URL. */
internal fun CameraSnapshotService.snapshots(url: String?): Flow<CameraSnapshotFrame?> =
    if (url == null) flowOf(null)
    else ImageLoader().download(url).map { CameraSnapshotFrame(url, it.error, it.bitmap?.asAndroidBitmap()) }
