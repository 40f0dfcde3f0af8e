/*
 * Tests MobileDataChecker.isMobileDataEnabled under Robolectric by toggling the data-enabled flag
 * on the shadowed TelephonyManager, and checks that a checker with no application set answers
 * false.
 */
package app.connectivity

import android.app.Application
import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Whether mobile data is switched on, as the connectivity service tells; false when it can't be asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileDataCheckerTest {

    @Test
    fun theSettingIsReadFromTheConnectivityService() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val telephony = shadowOf(manager)
        // Registers the same manager for the default data subscription id, so a lookup by that id
        // reaches the shadow whose flag is toggled below.
        telephony.setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), manager)
        val checker = MobileDataChecker().apply { this.app = app }

        // The flag is flipped both ways on one checker, so the result is read fresh on each call
        // and not kept from the first.
        telephony.setDataEnabled(true)
        assertEquals(true, checker.isMobileDataEnabled())
        telephony.setDataEnabled(false)
        assertEquals(false, checker.isMobileDataEnabled())
    }

    @Test
    fun withoutAnApplicationTheAnswerIsFalse() {
        // app is never set here, and the checker answers false instead of failing.
        assertEquals(false, MobileDataChecker().isMobileDataEnabled())
    }
}
