package app.cloud

import app.wellbeing.reducer.Action2

/** An answer of the cloud, or a call to it, during the setup. */
interface CloudEvent : Action2

data class PostApplianceStarted(val request: Any?) : CloudEvent
data class PostApplianceResult(val result: Any?) : CloudEvent
data class RandomHashResult(val result: Any?) : CloudEvent
data class ValidateBarcodeResult(val result: Any?) : CloudEvent
data class ProvisioningResponse(val response: Any?) : CloudEvent
