package widgets

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Plays the video at [url] (an embeddable player page, e.g. a YouTube embed link) in a web view.
 * A new [url] loads the new page; the same one is not reloaded on recomposition.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun VideoPlayer(modifier: Modifier = Modifier, url: String) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = true
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
            }
        },
        update = { webView ->
            if (webView.url != url && webView.tag != url) {
                webView.tag = url
                webView.loadUrl(url)
            }
        }
    )
}
