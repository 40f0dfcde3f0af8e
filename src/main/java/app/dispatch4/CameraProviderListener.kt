package app.dispatch4

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.functions.Function2
import java.util.concurrent.ExecutorService
import Uo.ScanTarget
import Z0.ScanResultHandler

/**
 * Runs once the camera provider is ready: binds the camera preview into [previewView] and an image
 * analysis on [executor] to the lifecycle of [context], and marks the camera as running in
 * [cameraState]. Each analysed frame goes to [onFrame] and is then released.
 */
class CameraProviderListener(
    private val cameraFuture: ListenableFuture<ProcessCameraProvider>,
    private val scanTarget: ScanTarget,
    private val context: Context,
    private val cameraSelector: CameraSelector,
    private val onResult: Function2<*, *, *>,
    private val cameraState: MutableState<*>,
    private val previewView: PreviewView,
    private val executor: ExecutorService,
    private val onFrame: Function1<*, *>,
    private val detectedState: MutableState<*>,
    private val resultHandler: ScanResultHandler,
    private val resultState: MutableState<*>,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val provider = cameraFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(executor) { image ->
            try {
                (onFrame as Function1<Any?, Any?>).invoke(image)
            } finally {
                image.close()
            }
        }
        provider.unbindAll()
        val owner = context as? LifecycleOwner ?: return
        provider.bindToLifecycle(owner, cameraSelector, preview, analysis)
        (cameraState as MutableState<Any?>).value = true
    }
}
