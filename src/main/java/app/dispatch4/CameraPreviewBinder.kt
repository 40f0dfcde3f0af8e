/*
 * Binds a camera preview, an image-capture use case and a frame analyzer to the lifecycle of the
 * given context once the camera provider future resolves. The provider goes into providerState
 * first, because both the bind call and the MultiLambda frame handler read it from there. Frames
 * are analysed by ApplianceRequest on the executor. Its results then go to MultiLambda along with
 * the error handler, view callback and result state. The bound camera's control ends up in
 * useCaseState, or null if binding fails.
 */
package app.dispatch4

import app.setup.ScanTarget
import android.content.Context
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.ExecutorService
import app.feed.ui.MultiLambda

internal class CameraPreviewBinder(
    val providerFuture: ListenableFuture<ProcessCameraProvider>,
    val settings: ScanTarget,
    val context: Context,
    val callbacks: CameraSelector,
    val errorHandler: (Boolean, String) -> Unit,
    val providerState: MutableState<ProcessCameraProvider?>,
    val previewView: PreviewView,
    val executor: ExecutorService,
    val viewCallback: (Any?) -> Unit,
    val resultState: MutableState<ScanResult?>,
    val lifecycleHelper: LifecycleHelper,
    val useCaseState: MutableState<CameraControl?>
) : Runnable {
    override fun run() {
        // get() blocks the calling thread until the provider is ready, and it rethrows any failure
        // of the future.
        val cameraP = providerFuture.get()
        providerState.value = cameraP

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)

        val capture = ImageCapture.Builder().build()

        // Text recognition is only needed for plate scanning
        val continuousAnalyzer = if(settings.isPlate()) TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) else null
        val cameraBuilder = ImageAnalysis.Builder()
        if (settings.isPlate()) {
            // Keeping only the latest frame drops frames that arrive while the analyzer is busy,
            // so recognition sees the current view rather than a backlog.
            cameraBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        }

        val levelCallback = cameraBuilder.build()
        val process2 = MultiLambda(settings, errorHandler, viewCallback, resultState, lifecycleHelper,
            providerState)
        val captureScan = ApplianceRequest(settings, continuousAnalyzer, process2)
        levelCallback.setAnalyzer(executor, captureScan)
        // The context must be a LifecycleOwner or the cast throws. An IllegalArgumentException
        // from binding is reported as errorHandler(false, "") and leaves camera null.
        val camera = try{providerState.value?.bindToLifecycle(
            context as LifecycleOwner, callbacks, preview, capture, levelCallback
        )}catch (e: IllegalArgumentException){ errorHandler(false, ""); null}
        useCaseState.value = camera?.cameraControl
    }

}
