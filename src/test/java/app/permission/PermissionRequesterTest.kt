/*
 * Exercises PermissionRequester on a Robolectric activity, given as both its second and third
 * constructor arguments. isGranted follows the shadow application's grants.
 * launchPermissionRequest goes through the launcher field, which must be set first.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequesterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun startsFromWhetherThePermissionIsAlreadyGranted() {
        assertFalse(PermissionRequester(Manifest.permission.CAMERA, activity, activity).isGranted())

        // The grant goes to the shadow application, and a fresh requester is built afterwards to
        // read it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        assertTrue(PermissionRequester(Manifest.permission.CAMERA, activity, activity).isGranted())
    }

    @Test
    fun asksThroughItsLauncherAndRefusesToAskWithoutOne() {
        val requester = PermissionRequester(Manifest.permission.ACCESS_FINE_LOCATION, activity, activity)

        // With no launcher set, the request throws IllegalStateException, matched by exact class
        // rather than by subclass.
        val missing = runCatching { requester.launchPermissionRequest() }.exceptionOrNull()
        assertEquals(IllegalStateException::class, missing!!::class)

        val asked = mutableListOf<String>()
        // A launcher that only records the permission it is asked to launch. Its contract getter
        // throws, so the test fails if the requester reads it.
        requester.launcher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) {
                asked += input
            }
            override fun unregister() = Unit
            override val contract: ActivityResultContract<String, *>
                get() = throw UnsupportedOperationException()
        }
        requester.launchPermissionRequest()

        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked)
    }
}
