/*
 * Checks the header, description and icon that each permission type gives the setup screens, as
 * label keys. The location header depends on whether fine location is granted, so one test grants
 * it midway through Robolectric's shadow of the application, and the checks before and after the
 * grant expect different keys.
 */
package app.ui11

import android.Manifest
import app.api.Keys
import app.connectivity2.DeviceInfoProvider
import app.permissions.PermissionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The texts and icons of the permissions that the appliance setup asks for (with the app's context, from OneApp's Koin). */
@RunWith(RobolectricTestRunner::class)
class FeedUiTest {

    @After
    fun stop() = stopKoin()

    private fun header(type: PermissionType, required: Boolean) = type.getPermissionHeader(required, DeviceInfoProvider())

    @Test
    fun theLocationHeaderFollowsWhetherPreciseLocationIsGranted() {
        assertEquals(Keys.keyOf("Location_Header"), header(PermissionType.LOCATION, true))
        assertEquals(Keys.keyOf("Location_Header_Optional"), header(PermissionType.ALWAYS_LOCATION, false))
        // The grant must come after the first two checks: from here on the location header uses
        // the precise-location keys.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Once granted, the required and optional variants still differ by the Optional suffix.
        assertEquals(Keys.keyOf("PreciseLocation_Title"), header(PermissionType.LOCATION, true))
        assertEquals(Keys.keyOf("PreciseLocation_Title_Optional"), header(PermissionType.LOCATION, false))
    }

    @Test
    fun onlyTheCameraTextsDependOnWhetherThePermissionIsRequired() {
        assertEquals(Keys.keyOf("Camera_Header"), header(PermissionType.CAMERA, true))
        assertEquals(Keys.keyOf("Camera_Header_Optional"), header(PermissionType.CAMERA, false))
        assertEquals(Keys.keyOf("ProductSetup_Camera_Desc"), PermissionType.CAMERA.getPermissionDescription(true))
        assertEquals(Keys.keyOf("ProductSetup_Camera_Opt_Desc"), PermissionType.CAMERA.getPermissionDescription(false))
        // Bluetooth has no separate optional header: not required still gives the plain key.
        assertEquals(Keys.keyOf("Bluetooth_Header"), header(PermissionType.BLUETOOTH, false))
        // Both location permissions share one text and one icon.
        assertEquals(PermissionType.LOCATION.getPermissionDescription(true), PermissionType.ALWAYS_LOCATION.getPermissionDescription(false))
        assertEquals("iconLocation", PermissionType.ALWAYS_LOCATION.getPermissionIcon())
        assertEquals("iconLocalNetwork", PermissionType.LOCAL_NETWORK.getPermissionIcon())
    }
}
