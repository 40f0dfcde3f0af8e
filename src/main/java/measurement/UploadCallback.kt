package measurement

import java.io.IOException

/** Told when an upload of measurement data finished: its address, response code, error, body and headers. */
interface UploadCallback {
    fun onUploadComplete(s: String?, i: Int, error: IOException?, response: ByteArray?, map: Map<*, *>?)
}
