/*
 * Fills three Compose states in order for one URL: the image from fetcher.fetchData, then the
 * thumbnail from fetcher.query, and only after both return sets loading to false.
 */
package app.imageloading

import galtaza.ActionDispatcher
import galtaza.ImageFetcher
import prileno.di.ModuleConfigurator
import androidx.compose.runtime.MutableState

class ImageLoadCoroutine(
    private val imageState: MutableState<Any?>,
    private val fetcher: ImageFetcher,
    private val url: String,
    private val thumbnailState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>
) {
    suspend fun run() {
        imageState.value = fetcher.fetchData(url, ActionDispatcher(1))
        thumbnailState.value = fetcher.query(url, ModuleConfigurator(29))
        loadingState.value = false
    }
}
