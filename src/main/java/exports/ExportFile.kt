package exports

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** A file made for export ([file]), saved into the device's shared downloads. */
class ExportFile(val file: File) {
    /**
     * Copies the file into the downloads collection as [fileName] (the file's own name when null)
     * under [subDirectory] of Downloads, typed [mimeType]; gives the new item's address.
     */
    fun saveTo(context: Context, fileName: String?, subDirectory: String?, mimeType: String?): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName ?: file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType ?: "application/octet-stream")
        val folder = Environment.DIRECTORY_DOWNLOADS + (subDirectory?.let { "/$it" } ?: "")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        val resolver = context.contentResolver
        val uri = checkNotNull(resolver.insert(MediaStore.Files.getContentUri("external"), values))
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        return uri
    }
}
