// Adapter, not library code: the R8-merged name of CameraX's CameraCharacteristicsCompat, whose
// get(key) the code calls as a(key); hands on to the real class.
package w

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

class b_2(private val compat: CameraCharacteristicsCompat) {
    fun <T> a(key: CameraCharacteristics.Key<T>): T? = compat.get(key)
}
