// Thin adapter over Datadog's guarded file helpers
// (com.datadog.android.core.internal.persistence.file.FileExt): the SDK parts of the tree call them
// without a logger; each call is handed on with InternalLogger.UNBOUND, which logs what fails.
package util

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.internal.persistence.file.canReadSafe
import com.datadog.android.core.internal.persistence.file.existsSafe
import com.datadog.android.core.internal.persistence.file.readLinesSafe
import com.datadog.android.core.internal.persistence.file.readTextSafe
import java.io.File
import java.nio.charset.Charset

/** Whether the file exists; false where asking fails. */
fun File.existsSafely(): Boolean = existsSafe(InternalLogger.UNBOUND)

/** Whether the app can read the file; false where asking fails. */
fun File.canReadSafely(): Boolean = canReadSafe(InternalLogger.UNBOUND)

/** The text of the file, or null where it can't be read. */
fun File.readTextSafely(charset: Charset = Charsets.UTF_8): String? =
    readTextSafe(charset, InternalLogger.UNBOUND)

/** The lines of the file, or null where it can't be read. */
fun File.readLinesSafely(charset: Charset = Charsets.UTF_8): List<String>? =
    readLinesSafe(charset, InternalLogger.UNBOUND)
