/*
 * Checks the two forms of GuestUserScreenBase chosen by its integer variant. Variant 1 exposes
 * AnalyticsEvent objects for its primary and secondary actions, plus a string menu event. Variant
 * 7 exposes plain strings with an [applianceCode] placeholder for the screen name, the actions and
 * the share event.
 */
package app.tracking.screens

import app.analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** The guest-user screen's analytics, and the device-location screen that shares its class. */
class GuestUserScreenBaseTest {

    @Test
    fun variantOneIsTheGuestUserScreenWithSignInActions() {
        val screen = object : GuestUserScreenBase(1) {}
        assertEquals("GuestUser", screen.screenName)
        // The actions are typed loosely, so variant 1 needs a cast to AnalyticsEvent while variant
        // 7 compares them directly to strings.
        assertEquals("SignInFlow_GuestUser_AddAppliance", (screen.primaryAction as AnalyticsEvent).name)
        assertEquals("SignInFlow_GuestUser_SignIn", (screen.secondaryAction as AnalyticsEvent).name)
        assertEquals("Guest_Permissions_Accepted", screen.menuEvent)
    }

    @Test
    fun otherVariantsTrackTheDeviceLocationMenu() {
        val screen = object : GuestUserScreenBase(7) {}
        assertEquals("Meatball_MeatballMenuDeviceLocation_[applianceCode]", screen.screenName)
        assertEquals("DeviceLocation_UpdateLocation_[applianceCode]", screen.primaryAction)
        assertEquals("DeviceLocation_DeleteLocation_[applianceCode]", screen.secondaryAction)
        assertEquals("DeviceLocation_ShareLocation_[applianceCode]", screen.shareEvent)
    }
}
