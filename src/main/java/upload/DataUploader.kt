package upload

/** Sends one batch of logged events with its [context]; true when it was accepted. */
interface DataUploader {
    fun upload(context: Map<String, Any?>, batch: ByteArray): Boolean
}
