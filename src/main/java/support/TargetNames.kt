package support

import androidx.camera.core.processing.TargetUtils

/** The readable names of camera use-case targets (CameraX's TargetUtils). */
object TargetNames {
    @JvmStatic
    fun humanReadableName(targets: Int): String = TargetUtils.getHumanReadableName(targets)
}
