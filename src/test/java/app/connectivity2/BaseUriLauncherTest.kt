/*
 * Tests BaseUriLauncher.openUri through an anonymous subclass, with AppContextHolder.context set
 * to the Robolectric application and a Koin module supplying a DatadogLogger. Started activities
 * are read back from the application's shadow, so the tests see the exact Intent openUri built.
 * @After stops Koin and clears the holder, since both are global.
 */
package app.connectivity2

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a link in the app that views it, from the application context. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseUriLauncherTest {

    private lateinit var app: Application
    private val launcher = object : BaseUriLauncher() {}

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { DatadogLogger() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun theLinkIsViewedInANewTaskWithItsSpacesEncoded() {
        AppContextHolder.context = app
        assertTrue(launcher.openUri("https://example.com/help page?q=a b"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The raw text has unencoded spaces; the launched Uri must equal the parsed form with each
        // space written as %20, in both path and query.
        assertEquals(Uri.parse("https://example.com/help%20page?q=a%20b"), intent.data)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; only that
        // bit is checked, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun noAppToViewTheLinkGivesFalse() {
        AppContextHolder.context = app
        // checkActivities(true) makes the shadow throw when no activity resolves the intent, and
        // openUri then returns false.
        shadowOf(app).checkActivities(true)
        assertFalse(launcher.openUri("https://example.com"))
    }

    @Test
    fun withoutAContextNothingStartsYetTheCallSucceeds() {
        // With the holder empty, openUri still returns true, so true alone does not prove that
        // anything was opened.
        assertTrue(launcher.openUri("https://example.com"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
