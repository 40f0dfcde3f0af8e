/*
 * Creates two activities of a bare TrackedActivity subclass in turn and checks that
 * AppContextHolder.activityRef always holds the latest one created.
 */
package app.actions2

import android.app.Application
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An app activity makes itself the current activity when it is created. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackedActivityTest {

    class Screen : TrackedActivity()

    @After
    fun tearDown() {
        /**
         * activityRef is process-wide, so it is cleared after each test to keep one test's
         * activity from being seen by the next.
         */
        AppContextHolder.activityRef = null
    }

    @Test
    fun aCreatedActivityBecomesTheCurrentOne() {
        val first = Robolectric.buildActivity(Screen::class.java).create().get()
        assertSame(first, AppContextHolder.activityRef!!.get())
        val second = Robolectric.buildActivity(Screen::class.java).create().get()
        assertSame(second, AppContextHolder.activityRef!!.get())
    }
}
