/*
 * Converts each upstream value and re-emits it downstream; the constructor's mode picks the
 * conversion for the collector's whole lifetime. In mode 0 a null resource, null oven data or any
 * failed check gives false, so downstream always gets a Boolean. In other modes, true becomes
 * viewModel.cameraId and false becomes null.
 */
package app.appliance21

import appliance.oven.OvenStatus
import app.connectivity2.FeatureFlag
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow step of [ExpandedCameraViewModel]: mode 0 maps the appliance resource to camera availability,
 * any other mode maps camera availability to the camera id.
 */
class OvenFlowTransform(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ExpandedCameraViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null value is allowed and yields false, but a non-null value of any other type
                // throws ClassCastException.
                val resource = value as Resource<*>?
                var isCameraAvailable = false
                if (resource != null) {
                    val oven = resource.data as OvenStatus?
                    if (oven != null) {
                        if (oven.mainCavity.isActive()) {
                            val cavity = oven.mainCavity
                            if (cavity.hasCamera) {
                                if (cavity.featureToggles.isEnabled(FeatureFlag.FLAG_OVEN_CAMERA)) {
                                    isCameraAvailable = true
                                }
                            }
                        }
                    }
                }
                downstream.emit(isCameraAvailable)
            }
            else -> {
                // The cast throws on null or non-Boolean input, so this mode needs a Boolean
                // stream such as the output of mode 0.
                val cameraId: String? = when (value as Boolean) {
                    true -> viewModel.cameraId
                    false -> null
                }
                downstream.emit(cameraId)
            }
        }
    }
}
