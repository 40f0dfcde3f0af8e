package imaging

import androidx.compose.ui.graphics.ImageBitmap

/** Where the load of a token image stands: still [isLoading], to be replaced by the fallback ([useFallback]), or its [bitmap]. */
data class ImageLoadState(
    val isLoading: Boolean = true,
    val useFallback: Boolean = false,
    val bitmap: ImageBitmap? = null,
)
