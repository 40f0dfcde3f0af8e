// Adapter, not library code: the R8-merged name of CameraX's zoom implementation contract
// (androidx.camera.camera2.internal.ZoomControl.ZoomImpl, package-private there) with its members
// as the code names them: a = onCaptureResult, c = getMaxZoom, e = getMinZoom, s =
// addRequestOption, v = resetZoom.
package L5

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.impl.Camera2ImplConfig

interface a_2 {
    fun a(totalCaptureResult: TotalCaptureResult)
    fun c(): Float
    fun e(): Float
    fun s(g0: Camera2ImplConfig.Builder)
    fun v()
}
