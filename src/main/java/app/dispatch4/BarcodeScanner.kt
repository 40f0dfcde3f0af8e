/*
 * Turns camera frames into barcode detection requests against an ML Kit client built with default
 * options. Successful results are passed, on the main thread, to a ScanResultHandler bound to this
 * instance.
 */
package app.dispatch4

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import app.feed.ui.MultiLambda
import listeners.TaskListener
import app.setup.ScanTarget
import scanning.ScanCallback
import scanresults.ScanResultHandler
import com.google.mlkit.vision.barcode.BarcodeScanner as MlKitBarcodeScanner

class BarcodeScanner(
    codeType: ScanTarget,
    callback: ScanCallback,
    handler: MultiLambda,
) : androidx.lifecycle.A_2 {
    val callback = callback
    val handler = handler
    var results = ArrayList<Any?>()
    val codeType: ScanTarget = codeType

    /**
     * Built once per instance from an empty options builder, so no barcode format restriction is
     * set here.
     */
    val scanner: MlKitBarcodeScanner? = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().build())

    // Feeds one camera frame to the barcode scanner.
    fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        // A frame without an image is closed at once, which lets the camera deliver the next
        // frame.
        if (image == null) {
            imageProxy.close()
            return
        } else {
            // The frame's rotation is passed along, so the detector interprets the image in the
            // orientation it was captured.
            val inputImage = InputImage.fromMediaImage(
                image,
                imageProxy.imageInfo.rotationDegrees
            )
            val scanner = this.scanner
            if (scanner != null) {
                // The completion listener gets the proxy and runs whether processing succeeded or
                // failed.
                scanner.process(inputImage)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, TaskListener(1, ScanResultHandler(6, this)))
                    .addOnCompleteListener(TaskListener(2, imageProxy))
            }
        }
    }
}
