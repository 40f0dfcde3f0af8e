package storage

import java.io.File

/** Gives the file that something is kept in (null when it keeps none). */
interface FileProvider {
    fun fileFor(flag: Boolean): File?

    fun resolveFile(file: File?): File?

    fun getFile(): File?
}
