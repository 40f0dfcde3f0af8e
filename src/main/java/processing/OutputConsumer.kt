package processing

import androidx.camera.core.SurfaceOutput

/** Takes the output surface that a processing node provided. */
fun interface OutputConsumer {
    fun accept(output: SurfaceOutput)
}
