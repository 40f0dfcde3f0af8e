/*
 * Runs AppContextHolder.WebContentHost under Robolectric twice. The first run collects the views
 * the factory makes and those reported to onCreated and onRelease, then flips a state flag to drop
 * the host from composition. The second run happens inside inspection mode.
 */
package app.ui10

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import android.webkit.WebView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.test.junit4.createComposeRule
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The web content host: it builds its WebView (through the caller's factory when given), wires both
 * clients to the state and navigator, reports the view's creation and, when it leaves, its release.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebContentHostTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun reportsTheCreatedViewWiresTheClientsAndReportsTheReleaseWhenRemoved() {
        val state = WebViewState(WebContent.Url("https://example.invalid/help", emptyMap()))
        val client = AccompanistWebViewClient()
        val chromeClient = AccompanistWebChromeClient()
        val made = mutableListOf<WebView>()
        val created = mutableListOf<WebView>()
        val released = mutableListOf<WebView>()
        // Copied out from inside composition so the test can compare it with the navigator the
        // view client holds.
        var navigator: WebViewNavigator? = null
        // Snapshot state read in setContent, so setting it to false recomposes without the host
        // and disposes of its view.
        var shown by mutableStateOf(true)
        composeRule.setContent {
            val scope = rememberCoroutineScope()
            if (shown) {
                AppContextHolder.WebContentHost(
                    state = state,
                    modifier = Modifier,
                    backEnabled = true,
                    navigator = remember(scope) { WebViewNavigator(scope) }.also { navigator = it },
                    onCreated = { created += it },
                    onRelease = { released += it },
                    client = client,
                    chromeClient = chromeClient,
                    factory = { context -> WebView(context).also { made += it } },
                )
            }
        }
        composeRule.waitForIdle()
        // Exactly one view is made, and it is the one reported as created, so the host neither
        // builds twice nor reports a view it did not make.
        assertEquals(1, made.size)
        assertEquals(made, created)
        val view = made.single()
        assertSame(client, view.webViewClient)
        assertSame(chromeClient, view.webChromeClient)
        // Both clients hold the same state object, and the view client also holds the navigator
        // that was passed in.
        assertSame(state, client.state)
        assertSame(navigator, client.navigator)
        assertSame(state, chromeClient.state)
        // Nothing is released while the host stays in composition.
        assertTrue(released.isEmpty())

        shown = false
        composeRule.waitForIdle()
        // Removing the host releases the same view instance it created, exactly once.
        assertEquals(listOf(view), released)
    }

    @Test
    fun inInspectionModeTheViewIsBuiltButCreationIsNotReported() {
        val created = mutableListOf<WebView>()
        var built = 0
        composeRule.setContent {
            // Providing true for LocalInspectionMode puts the content in the mode used for
            // previews.
            CompositionLocalProvider(LocalInspectionMode provides true) {
                AppContextHolder.WebContentHost(
                    state = WebViewState(WebContent.Url("https://example.invalid/help", emptyMap())),
                    modifier = Modifier,
                    backEnabled = false,
                    onCreated = { created += it },
                    client = AccompanistWebViewClient(),
                    factory = { context -> WebView(context).also { built++ } },
                )
            }
        }
        composeRule.waitForIdle()
        // The factory still runs exactly once in inspection mode; only the creation callback is
        // skipped.
        assertEquals(1, built)
        assertTrue(created.isEmpty())
    }
}
