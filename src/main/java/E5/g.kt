package E5

import java.io.File

/** A file reader as app.sync4.DialogLambda kind 5 casts it: [d] reads the whole [file]. */
interface g {
    fun d(file: File): ByteArray?
}
