package testsupport

import app.ui10.AppContextHolder
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The app's context, set where the app's code reads it (AppContextHolder), for tests of code that reads
 * its texts or resources there. As a JUnit rule (`@get:Rule val context = AppContextRule()`) it sets the
 * context before the test and clears it after it.
 */
open class AppContextRule : ExternalResource() {

    override fun before() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    override fun after() {
        AppContextHolder.context = null
    }
}
