@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder as AbstractFormatBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder as FormatBuilder
import io.ktor.util.StringValues as MultiValues
import io.ktor.util.StringValuesBuilder as ValuesBuilder
import com.google.accompanist.web.AccompanistWebViewClient as WebContentClient
import com.google.accompanist.web.AccompanistWebChromeClient as WebContentChromeClient
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import java.lang.ref.WeakReference

object AppContextHolder {
  @JvmField
  var oneApp: Application? = null

  @JvmField
  var weakInstance: WeakReference<*>? = null

  /** The application's context; the Application class sets it when the app starts. */
  @JvmField
  var context: Context? = null

  /** The activity created last (see app.actions2.TrackedActivity); cleared once it is collected. */
  @JvmField
  var activityRef: WeakReference<Activity>? = null

  /** The running Application: [oneApp] once it is set, else the one behind [context]. */
  val application: Application?
    get() = oneApp ?: context?.applicationContext as? Application

  /** Same as [application], under the name other callers give it. */
  val app: Application?
    get() = application

  /** Same as [context], under the names other callers give it. */
  val appContext: Context?
    get() = context

  val instance: Context?
    get() = context

  /**
   * Hosts a WebView bound to [state]: handles back presses through [navigator], wires both clients
   * to the state and reports creation and disposal of the view.
   */
  @JvmStatic
  @Composable
  fun WebContentHost(
    state: WebViewState,
    modifier: Modifier,
    backEnabled: Boolean,
    navigator: WebViewNavigator = rememberCoroutineScope().let { scope ->
      remember(scope) { WebViewNavigator(scope) }
    },
    onCreated: (WebView) -> Unit,
    onRelease: (WebView) -> Unit = {},
    client: WebContentClient,
    chromeClient: WebContentChromeClient = remember { WebContentChromeClient() },
    factory: ((Context) -> WebView)? = null
  ) {
    // This stays null until the AndroidView factory runs. The effects below are keyed on it, so
    // they start once the view exists.
    var webView by remember { mutableStateOf<WebView?>(null) }

    // Back presses are intercepted only when enabled and the navigator can go back; otherwise they
    // pass through.
    BackHandler(backEnabled && navigator.canGoBack) {
      webView?.goBack()
    }

    // This restarts when the view or navigator changes, cancelling the previous event handling.
    LaunchedEffect(webView, navigator) {
      webView?.let { navigator.handleNavigationEvents(it) }
    }

    // Keeping the latest callback lets disposal use a new onRelease without restarting the effect.
    val currentOnRelease by rememberUpdatedState(onRelease)
    webView?.let { view ->
      DisposableEffect(view) {
        // This fires when the view changes or leaves composition.
        onDispose { currentOnRelease(view) }
      }
    }

    // These are reassigned on every recomposition so the clients always follow the current state
    // and navigator.
    client.state = state
    client.navigator = navigator
    chromeClient.state = state

    val runningInPreview = LocalInspectionMode.current
    BoxWithConstraints(modifier) {
      AndroidView(
        factory = { context ->
          (factory?.invoke(context) ?: WebView(context)).apply {
            // onCreated is skipped in inspection mode such as previews.
            if (!runningInPreview) onCreated(this)
            webChromeClient = chromeClient
            webViewClient = client
          }.also { webView = it }
        },
        modifier = Modifier.fillMaxSize()
      )
    }
  }

  /**
   * Adds alternative formats that are tried when [primary] does not match.
   */
  @JvmStatic
  fun FormatBuilder.withAlternatives(
    vararg alternatives: FormatBuilder.() -> Unit,
    primary: FormatBuilder.() -> Unit
  ) {
    // Only AbstractFormatBuilder supports alternatives; any other receiver throws.
    if (this !is AbstractFormatBuilder<*, *>) throw IllegalStateException("impossible")
    @Suppress("UNCHECKED_CAST")
    appendAlternativeParsingImpl(*alternatives, mainFormat = primary as AbstractFormatBuilder<*, *>.() -> Unit)
  }

  /**
   * Copies every entry of [builder] into this builder.
   */
  @JvmStatic
  fun ValuesBuilder.appendAllFrom(builder: ValuesBuilder) {
    for ((key, values) in builder.entries()) {
      appendAll(key, values)
    }
  }

  @JvmStatic
  fun FormatBuilder.appendChar(value: Char) {
    chars(value.toString())
  }

  /**
   * Turns every key with its values into one key/value pair per value.
   */
  @JvmStatic
  fun MultiValues.flattenEntries(): ArrayList<Pair<String, String>> {
    val result = ArrayList<Pair<String, String>>()
    for (entry in entries()) {
      // For example, {"a": ["1","2"], "b": ["3"]} gives [(a,1), (a,2), (b,3)]. A key with no
      // values adds nothing.
      result.addAll(entry.value.map { entry.key to it })
    }
    return result
  }

  /**
   * Adds an optional part that is written as [ifZero] when all its fields are zero.
   */
  @JvmStatic
  fun FormatBuilder.optionalPart(ifZero: String, format: FormatBuilder.() -> Unit) {
    // Any receiver other than AbstractFormatBuilder throws, which also keeps the cast below valid.
    if (this !is AbstractFormatBuilder<*, *>) throw IllegalStateException("impossible")
    @Suppress("UNCHECKED_CAST")
    appendOptionalImpl(ifZero, format as AbstractFormatBuilder<*, *>.() -> Unit)
  }
}
