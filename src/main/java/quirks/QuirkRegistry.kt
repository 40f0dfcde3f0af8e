package quirks

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

/** The camera quirks of this device (CameraX's camera2 device quirks). */
object QuirkRegistry {
    val quirks: Quirks get() = DeviceQuirks.getAll()
}
