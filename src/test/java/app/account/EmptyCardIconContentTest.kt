/*
 * Renders the empty card's icon lambda from EmptyCardIconHolder and checks that a node tagged
 * "EmptyCardIcon" is displayed. Before each test it sets the shared AppContextHolder context and
 * starts Koin with a Context, a DatadogLogger and a FeatureToggleManager. After each test it
 * undoes both, so no global state leaks between tests.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.ComposeUiTest

/** The empty card's icon, drawn through its shared composable lambda. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmptyCardIconContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        // Koin's startKoin throws if Koin is already running, so every start needs the matching
        // stopKoin in stop().
        startKoin { modules(module { single<Context> { app }; single { DatadogLogger() }; single { FeatureToggleManager() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        // The holder is a shared global, so it is cleared to keep the application instance from
        // reaching later tests.
        AppContextHolder.context = null
    }

    @Test
    fun showsTheIconUnderItsTestTag() {
        // The stored lambda is called directly with the current composer and 0 as its int
        // argument, instead of through a named composable.
        composeRule.setContent { EmptyCardIconHolder.emptyCardIcon.invoke(currentComposer, 0) }
        composeRule.onNodeWithTag("EmptyCardIcon").assertIsDisplayed()
    }
}
