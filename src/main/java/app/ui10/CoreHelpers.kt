/*
 * Provides small shared helpers: a null check that throws NullPointerException with a given
 * message, an abstract contract for text-field capitalization, Ktor channel write and close
 * shortcuts, and index range checks. The range checks throw IndexOutOfBoundsException with
 * messages built by lenientFormat, and checkFromToIndex relies on badIndexMessage to word its
 * message.
 */
package app.ui10

import android.text.InputFilter
import android.text.method.TransformationMethod
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeText
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writePacket
import com.google.common.base.Strings as FormatHelpers

/**
 * Throws only when the receiver is null, so non-null values of any type pass through unchanged.
 */
fun Any?.checkNotNull(message: String) {
    if (this == null) throw NullPointerException(message)
}

/**
 * The protected constructor means only subclasses can create instances, and each subclass supplies
 * all four members.
 */
abstract class CoreHelpers protected constructor() {
    abstract var allCapsEnabled: Boolean
    abstract fun setTextFlag(enabled: Boolean)
    abstract fun wrapTransformation(method: TransformationMethod): TransformationMethod
    abstract fun sanitizeFilters(filters: Array<InputFilter>): Array<InputFilter>
}

suspend fun ByteWriteChannel.writeBytes(bytes: ByteArray) {
    writeFully(bytes, 0, bytes.size)
}

fun ByteWriteChannel.closeChannel() {
    // Passing null as the cause closes the channel normally rather than as a failure.
    close(null)
}

suspend fun ByteWriteChannel.writeStringUtf8(text: String) {
    // The text is encoded into a packet first, then written to the channel as a whole.
    writePacket(buildPacket { writeText(text) })
}

private fun checkElementIndex(
    index: Int,
    size: Int,
) {
    if (index >= 0 && index < size) return
    // A negative index is reported before size is checked, so a negative size is only rejected
    // when the index is not negative.
    val message = if (index >= 0) {
        if (size < 0) throw IllegalArgumentException("negative size: $size")
        FormatHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        FormatHelpers.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkFromToIndex(
    start: Int,
    end: Int,
    size: Int,
) {
    // Example: start 2, end 1, size 5 fails because end < start, and since both indexes lie within
    // 0..5 the message reports end less than start.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                badIndexMessage(start, "start index", size)
            } else if (end < 0 || end > size) {
                badIndexMessage(end, "end index", size)
            } else {
                FormatHelpers.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

fun badIndexMessage(
    index: Int,
    indexDesc: String,
    size: Int,
): String =
    when {
        // As in checkElementIndex, a negative index wins over a negative size.
        index < 0 -> FormatHelpers.lenientFormat("%s (%s) must not be negative", indexDesc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> FormatHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", indexDesc, index, size)
    }
