package app.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.imaging.PixelSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * An image loaded from [url] (an http or https address): [placeholderColor] fills its place until
 * the image is there (and stays when it cannot be loaded, or [url] is null or no address), and
 * [backgroundColor] is drawn behind it. [size], where given, is the size it is shown at: the image
 * is decoded down to about that size.
 */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholderColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    contentScale: ContentScale = ContentScale.Fit,
    size: PixelSize? = null,
) {
    var image by remember(url) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(url, size) {
        image = url?.let { loadRemoteImage(it, size) }
    }
    val loaded = image
    val background = if (backgroundColor != Color.Unspecified) modifier.background(backgroundColor) else modifier
    if (loaded != null) {
        Image(bitmap = loaded, contentDescription = contentDescription, modifier = background, contentScale = contentScale)
    } else {
        Box(if (placeholderColor != Color.Unspecified) background.background(placeholderColor) else background)
    }
}

/** The image at [url], decoded down to about [size]; null when it is no web address or fails to load. */
internal suspend fun loadRemoteImage(url: String, size: PixelSize?): ImageBitmap? = withContext(Dispatchers.IO) {
    if (!url.startsWith("http://") && !url.startsWith("https://")) return@withContext null
    runCatching {
        val bytes = URL(url).openStream().use { it.readBytes() }
        val options = BitmapFactory.Options()
        if (size != null && size.px > 0) {
            // Reads the bounds first, then decodes at the largest power-of-two reduction that
            // keeps the longer side at least the wanted size.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            var sample = 1
            while (maxOf(options.outWidth, options.outHeight) / (sample * 2) >= size.px) sample *= 2
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)?.asImageBitmap()
    }.getOrNull()
}
