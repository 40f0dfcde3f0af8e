/*
 * Renders the licences route in a Compose test with a UriHandler that records calls. It waits for
 * the Koin licence tile to appear, clicks the first clickable node inside it, and checks that
 * exactly that licence's link was opened. The ActionViewModel comes from the global Koin context.
 * AndroidKeyStoreForTests is installed before each test, and Koin is stopped after each one.
 */
package app.screens2

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.actions2.ActionViewModel
import app.provisioning3.Platform
import app.provisioning3.SetPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.ComposeUiTest

/**
 * The app licences route (OpenSourceLicensesAppView, with OneApp's Koin and store) shows the tree's
 * licence tiles (app.actions.LicenseListContent) for the licences the store holds, and a tile's link
 * opens its licence.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class OpenSourceLicensesViewTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theAppLicencesShowAsTilesThatOpenTheirLink() {
        val viewModel = KoinPlatform.getKoin().get<ActionViewModel>()
        // The platform is dispatched before anything is composed, so the store's state already
        // holds it on the first composition.
        viewModel.dispatch(SetPlatform(Platform.ANDROID))
        val opened = mutableListOf<String>()
        val uriHandler = object : UriHandler {
            // Every opened URI is recorded in order, so the final assertion can check both which
            // link was opened and that only one was.
            override fun openUri(uri: String) { opened += uri }
        }
        composeRule.setContent {
            // Providing LocalUriHandler replaces the platform handler, so clicking a link calls
            // the recorder instead of starting an activity.
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                OpenSourceLicensesAppView(viewModel, rememberNavController())
            }
        }
        val tile = hasTestTag("App licenses list item koin")
        // The tiles appear asynchronously, so the test waits up to 10 000 ms for at least one node
        // with the tile's tag.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(tile).fetchSemanticsNodes().isNotEmpty() }

        // Only clickable descendants of the tile are matched. Scrolling to the first one makes
        // sure it is on screen before the click.
        composeRule.onAllNodes(hasClickAction() and hasAnyAncestor(tile)).onFirst().performScrollTo().performClick()

        // The list has a single element, so there was exactly one open, and it was of the Koin
        // licence link.
        assertEquals(listOf("https://github.com/InsertKoinIO/koin/blob/master/LICENSE"), opened)
    }
}
