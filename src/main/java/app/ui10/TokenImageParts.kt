package app.ui10

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import core.TextResolver
import imaging.ImageCache
import imaging.ImageLoadState
import media.ImageRepository

/*
 * The parts of the token image (AirPurifierComponents.TokenImage).
 */

/** How token images are scaled: to the screen's [density]. */
interface ImageScaling {
    val density: Float
}

/** The modifier of a token image: the one given. */
fun Modifier.imageModifier(): Modifier = this

/**
 * Finds the image of [imageToken]: the app's drawable of that name (looked up once through
 * [imageCache]) goes into [resourceId]; without one, [loadState] asks for the fallback image.
 */
suspend fun loadTokenImage(
    imageToken: String,
    imageRepository: ImageRepository,
    scaling: ImageScaling,
    imageCache: ImageCache,
    description: MutableState<String?>,
    textResolver: TextResolver,
    loadState: MutableState<ImageLoadState>,
    resourceId: MutableIntState,
) {
    loadState.value = ImageLoadState(isLoading = true)
    val id = imageCache.get(imageToken) ?: imageRepository.resourceIdOf(imageToken).also { imageCache.put(imageToken, it) }
    resourceId.intValue = id
    loadState.value = ImageLoadState(isLoading = false, useFallback = id == 0)
}
