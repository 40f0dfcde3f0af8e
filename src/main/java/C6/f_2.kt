package C6

import java.io.File

/**
 * A stored batch opened for reading, as app.sync4.DialogLambda kind 5 casts it: its metadata file
 * [a] (none for a batch without metadata), the storage [b] that holds it and its batch file [c].
 */
interface f_2 {
    val a: File?
    val b: Storage
    val c: File

    /** The storage's event file reader [r] and metadata file reader [x]. */
    interface Storage {
        val r: Any?
        val x: Any?
    }
}
