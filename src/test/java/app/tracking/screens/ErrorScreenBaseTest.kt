/*
 * Builds anonymous subclasses of ErrorScreenBase from an integer variant or from a screen name,
 * and checks the screen name and analytics event of each. Variants 1 to 4 each map to their own
 * screen and event, with the screen name as the screen_name attribute. Variant 0 gets the
 * force-update screen, with its name under screen_class instead. The named form reports the
 * sign-in event.
 */
package app.tracking.screens

import org.junit.Assert.assertEquals
import org.junit.Test

/** The error screens' analytics: the screen a variant names and the event it reports there. */
class ErrorScreenBaseTest {

    /**
     * An empty object body compiles, so the base class leaves nothing abstract to override.
     */
    private fun screen(variant: Int) = object : ErrorScreenBase(variant) {}

    @Test
    fun eachVariantReportsItsEventOnItsOwnScreen() {
        val expected = mapOf(
            1 to ("Home.SomethingWentWrong" to "Home_Refresh"),
            2 to ("UpdatePasswordScreen" to "OTP_User_Add_Password"),
            3 to ("MyShop.ShoppingCart.Checkout" to "PayNowButton_Pressed"),
            4 to ("MyShop.ShoppingCart" to "CheckoutButton_Pressed"),
        )
        for ((variant, names) in expected) {
            val screen = screen(variant)
            assertEquals(names.first, screen.screenName)
            assertEquals(names.second, screen.event.name)
            // The attribute map is read null-safely, so a missing map or key fails against the
            // expected name instead of throwing.
            assertEquals(names.first, screen.event.attributes?.get("screen_name"))
        }
    }

    @Test
    fun anyOtherVariantIsTheForceUpdateScreen() {
        val screen = screen(0)
        assertEquals("Home.ForceUpdate", screen.screenName)
        assertEquals("Home_ForceUpdate", screen.event.name)
        assertEquals("Home.ForceUpdate", screen.event.attributes?.get("screen_class"))
    }

    @Test
    fun theNamedFormReportsASuccessfulSignIn() {
        val screen = object : ErrorScreenBase("AnyScreen") {}
        assertEquals("AnyScreen", screen.screenName)
        assertEquals("SignInFlow_Successful", screen.event.name)
    }
}
