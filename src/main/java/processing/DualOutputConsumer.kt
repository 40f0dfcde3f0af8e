package processing

import androidx.camera.core.SurfaceOutput

/** Takes the output surface that a dual-camera processing node provided. */
fun interface DualOutputConsumer {
    fun accept(output: SurfaceOutput)
}
