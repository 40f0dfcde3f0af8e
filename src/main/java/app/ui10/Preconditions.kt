package app.ui10

import G8.CdnParams
import io.ktor.utils.io.WriterJob
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The size an image is asked for from the image CDN: at most [maxWidth] by [maxHeight] pixels
 * (null: no bound), never larger than the image itself, the aspect ratio kept.
 */
data class Preconditions(
    val maxWidth: Int? = null,
    val maxHeight: Int? = null,
) {
    /** The size query parameters (w, h) for [image]. */
    fun toPairs(image: CdnParams): List<Pair<String, Any>> {
        var scale = 1.0
        maxWidth?.let { if (image.width > it) scale = minOf(scale, it.toDouble() / image.width) }
        maxHeight?.let { if (image.height > it) scale = minOf(scale, it.toDouble() / image.height) }
        return listOf(
            "w" to (image.width * scale).toInt().coerceAtLeast(1),
            "h" to (image.height * scale).toInt().coerceAtLeast(1),
        )
    }

    companion object {
        /** Starts [block] writing into a new byte channel in [scope] on [context] (Ktor's writer). */
        fun launchWriter(
            scope: CoroutineScope,
            context: CoroutineContext,
            autoFlush: Boolean,
            block: suspend WriterScope.() -> Unit,
        ): WriterJob = scope.writer(context, autoFlush, block)
    }
}
