/*
 * Resolves a string to something displayable and writes the outcome into Compose state. A string
 * that parses as an absolute HTTP or HTTPS URL is used as is; any other string is used as a key
 * for fetcher.query, and a label for it is stored in cachedValue. A resolved URL is passed through
 * ConnectivityTrigger.resolveUrl with WEBP and downloaded, with the result going to tag through a
 * collector. With no URL, a drawable id goes into callback instead, unless that id is the app
 * icon.
 */
package app.imageloading

import app.R
import app.connectivity2.LabelResolver
import app.image.ImageLoader
import app.query.ImageFormat
import app.ui10.ConnectivityTrigger
import app.ui10.Preconditions
import galtaza.ActionDispatcher
import galtaza.ImageFetcher
import collectors.StateUpdateCollector
import app.ui11.resolveDrawableId
import prileno.di.ModuleConfigurator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import okhttp3.HttpUrl.Companion.toHttpUrl

class ImageUrlResolverCoroutine(
    private val url: String,
    private val fetcher: ImageFetcher,
    private val options: Preconditions,
    private val cache: ImageLoader,
    private val cachedValue: MutableState<String?>,
    private val mapper: LabelResolver,
    private val tag: MutableState<Any?>,
    private val callback: MutableIntState,
) {
    suspend fun run() {
        // Checks whether the string parses as an absolute URL
        val url = try {
            this.url.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }
        val isUrlValid = url != null
        // A valid URL is used directly; otherwise the query result is used, and a null from it
        // leaves resolvedUrl null, which leads to the drawable fallback below.
        val resolvedUrl = (if (isUrlValid) this.url else this.fetcher.query(this.url, ActionDispatcher(0)))?.let { urlEntity ->
            ConnectivityTrigger.resolveUrl(urlEntity, this.options, ImageFormat.WEBP)
        }
        val cleansedUrl = if (!isUrlValid) {
            // A non-blank cached value wins; a blank or null one falls through to a second query,
            // whose result, if any, is mapped by getString2.
            cachedValue.value?.ifBlank { null } ?: fetcher.query(this.url, ModuleConfigurator(29))
                ?.let { blobData -> mapper.getString2(blobData) }
        } else {
            null
        }
        // Only the invalid-URL path writes back, so a valid URL leaves cachedValue as it was.
        if (!isUrlValid) {
            cachedValue.value = cleansedUrl
        }
        if (resolvedUrl != null) {
            cache.download(resolvedUrl).execute(StateUpdateCollector(2, tag))
        } else {
            val drawableRes = resolveDrawableId(this.url)
            val avatarRes = R.drawable.ha_app_icon
            // A result equal to the app icon counts as no match, so callback keeps its previous
            // value.
            val startAnimatable = if (drawableRes != avatarRes) {
                resolveDrawableId(this.url)
            } else {
                null
            }
            startAnimatable?.let { anim ->
                callback.intValue = anim
            }
        }
    }
}
