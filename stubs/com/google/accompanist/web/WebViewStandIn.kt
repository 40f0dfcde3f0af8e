// Stand-in, not app code: stands in for Accompanist's WebView wrapper for Compose
// (com.google.accompanist:accompanist-webview, package com.google.accompanist.web), which the
// build's dependencies do not hold. It keeps the library's names and shapes for the members the
// app's code uses (WebViewState, WebContent, LoadingState, WebViewNavigator and the two clients
// that keep the state in step with the WebView); the composable itself is the app's copy in
// app/ui10/AppContextHolder.WebContentHost. Setters the library keeps internal are public here,
// since the app's copies of the library's code set them from outside the library's module.
package com.google.accompanist.web

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What a WebView shows: a page by address, inline data, a POST, or whatever the navigator loads. */
sealed class WebContent {
    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()

    class Post(val url: String, val postData: ByteArray) : WebContent()

    /** Content is driven by [WebViewNavigator] alone. */
    object NavigatorOnly : WebContent()

    fun currentUrl(): String? = when (this) {
        is Url -> url
        is Data -> baseUrl
        is Post -> url
        NavigatorOnly -> null
    }
}

/** Where the current page load stands. */
sealed class LoadingState {
    object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}

/** An error a page load reported, with the request it belongs to (null for the main frame of old APIs). */
class WebViewError(val request: WebResourceRequest?, val error: WebResourceError)

/** State of one WebView, observed by composition. */
class WebViewState(webContent: WebContent) {
    var lastLoadedUrl: String? by mutableStateOf(null)

    /** The content to show; changing it makes the WebView load the new content. */
    var content: WebContent by mutableStateOf(webContent)

    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)

    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished

    var pageTitle: String? by mutableStateOf(null)

    var pageIcon: Bitmap? by mutableStateOf(null)

    /** Errors of the current load; cleared when a new page starts. */
    val errorsForCurrentRequest: SnapshotStateList<WebViewError> = mutableStateListOf()

    /** Saved WebView state (back stack ...), restored when the view is created again. */
    var viewState: Bundle? = null

    var webView: WebView? by mutableStateOf(null)
}

/** Drives a WebView from outside: back, forward, reload, stop and loading new content. */
class WebViewNavigator(private val coroutineScope: CoroutineScope) {
    private sealed interface NavigationEvent {
        object Back : NavigationEvent
        object Forward : NavigationEvent
        object Reload : NavigationEvent
        object StopLoading : NavigationEvent
        class LoadUrl(val url: String, val additionalHttpHeaders: Map<String, String>) : NavigationEvent
        class LoadHtml(
            val html: String,
            val baseUrl: String?,
            val mimeType: String?,
            val encoding: String?,
            val historyUrl: String?,
        ) : NavigationEvent
        class PostUrl(val url: String, val postData: ByteArray) : NavigationEvent
    }

    // The last event is replayed, so one sent before the WebView exists runs once it is attached.
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(replay = 1)

    var canGoBack: Boolean by mutableStateOf(false)

    var canGoForward: Boolean by mutableStateOf(false)

    /** Runs the navigator's events on [webView] until the calling coroutine is cancelled. */
    suspend fun handleNavigationEvents(webView: WebView): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> webView.goBack()
                NavigationEvent.Forward -> webView.goForward()
                NavigationEvent.Reload -> webView.reload()
                NavigationEvent.StopLoading -> webView.stopLoading()
                is NavigationEvent.LoadUrl -> webView.loadUrl(event.url, event.additionalHttpHeaders)
                is NavigationEvent.LoadHtml -> webView.loadDataWithBaseURL(
                    event.baseUrl, event.html, event.mimeType, event.encoding, event.historyUrl
                )
                is NavigationEvent.PostUrl -> webView.postUrl(event.url, event.postData)
            }
        }
        throw IllegalStateException("navigation events ended")
    }

    private fun send(event: NavigationEvent) {
        coroutineScope.launch { navigationEvents.emit(event) }
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) =
        send(NavigationEvent.LoadUrl(url, additionalHttpHeaders))

    fun loadHtml(
        html: String,
        baseUrl: String? = null,
        mimeType: String? = null,
        encoding: String? = "utf-8",
        historyUrl: String? = null,
    ) = send(NavigationEvent.LoadHtml(html, baseUrl, mimeType, encoding, historyUrl))

    fun postUrl(url: String, postData: ByteArray) = send(NavigationEvent.PostUrl(url, postData))

    fun navigateBack() = send(NavigationEvent.Back)

    fun navigateForward() = send(NavigationEvent.Forward)

    fun reload() = send(NavigationEvent.Reload)

    fun stopLoading() = send(NavigationEvent.StopLoading)
}

/** Keeps [state] and [navigator] in step with the page loads of the WebView it is set on. */
open class AccompanistWebViewClient : WebViewClient() {
    open lateinit var state: WebViewState
    open lateinit var navigator: WebViewNavigator

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0.0f)
        state.errorsForCurrentRequest.clear()
        state.pageTitle = null
        state.pageIcon = null
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null) state.errorsForCurrentRequest.add(WebViewError(request, error))
    }
}

/** Keeps [state]'s title, icon and load progress in step with the WebView it is set on. */
open class AccompanistWebChromeClient : WebChromeClient() {
    open lateinit var state: WebViewState

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.pageIcon = icon
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}
