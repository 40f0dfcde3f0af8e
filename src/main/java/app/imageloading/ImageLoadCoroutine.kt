package app.imageloading

import galtaza.ActionDispatcher
import galtaza.ImageFetcher
import prileno.di.ModuleConfigurator
import y0.W_2

/**
 * The image, thumbnail and loading holders are written in that order, so the loading flag clears
 * only after both lookups for the url have returned.
 */
class ImageLoadCoroutine(
    private val imageState: W_2<Any?>,
    private val fetcher: ImageFetcher,
    private val url: String,
    private val thumbnailState: W_2<Any?>,
    private val loadingState: W_2<Any?>
) {
    suspend fun run() {
        imageState.value = fetcher.fetchData(url, ActionDispatcher(1))
        thumbnailState.value = fetcher.query(url, ModuleConfigurator(29))
        loadingState.value = false
    }
}
