/*
 * For both kinds, 0 and 1, runs SettingsOpener's invoke on a fully set-up plain Activity. It
 * captures through ActionViewModelRule the event sent to the view model and checks its class. It
 * then takes the next started activity from Robolectric's shadow and checks that it carries the
 * system settings action.
 */
package app.settings4

import android.app.Activity
import android.app.Application
import android.provider.Settings
import app.home.OpenSettingsAltEvent
import app.home.OpenSettingsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/**
 * The home screen's two settings links: each tells the app's store which link was used (through
 * the view model) and opens the system settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsOpenerTest {

    @get:Rule
    val actions = ActionViewModelRule()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so it is able to start
        // other activities.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun eachLinkReportsItselfAndOpensTheSystemSettings() {
        for ((kind, event) in listOf(0 to OpenSettingsEvent::class, 1 to OpenSettingsAltEvent::class)) {
            assertTrue(event.isInstance(actions.eventOf {
                SettingsOpener(actions.viewModel, activity, kind).invoke()
            }))
            // nextStartedActivity also removes the intent from the queue, so each loop pass sees
            // only its own start.
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        }
    }
}
