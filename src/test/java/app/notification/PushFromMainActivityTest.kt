package app.notification

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NoInfiniteAnimations

/**
 * A push from the cloud, signed in from MainActivity: the message that Firebase hands to the manifest's
 * messaging service (OneAppFirebaseMessagingService) is posted as a notification with its title and text;
 * its tap starts MainActivity with the push's extras, which opens the message's deep link (an invitation
 * of the app's own scheme) in DeepLinkActivity, beside the signed-in user's home (SecureActivity); with the
 * session active, DeepLinkActivity dispatches the invitation's token (InvitationTokenAction, which no
 * handler of the tree takes up) and returns through MainActivity to the home.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class PushFromMainActivityTest {

    @get:Rule val cloud = CloudStandIn.sample()

    @Before fun noInfiniteAnimations() { NoInfiniteAnimations.install() }

    @After fun stop() { stopKoin(); NoInfiniteAnimations.uninstall() }

    @Test
    fun aPushOpensTheScreenItsDeepLinkNames() {
        AppDriver.signInAndOpenHome()
        val context = ApplicationProvider.getApplicationContext<Context>()

        // The push, as Firebase delivers it: the manifest's MESSAGING_EVENT service.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val serviceName = context.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(serviceName) as Class<out Service>).create().get()
            as com.google.firebase.messaging.FirebaseMessagingService
        val link = "com.ixretra.oneapp.android://invitation?invitationToken=tok-9"
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Household invitation")
            putString("body", "Dag Lund invited you to join their household")
            putString("categoryId", "space_invitations")
            putString("messageType", "Info")
            putString("deepLink", link)
        }))

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Household invitation", posted.extras.getString("android.title"))
        assertEquals("Dag Lund invited you to join their household", posted.extras.getString("android.text"))

        // The tap: the content intent starts MainActivity with the push's extras.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("PUSH_NOTIFICATION", tap.getStringExtra("origin"))
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val started = mutableListOf<Intent>()
        AppDriver.settle {
            generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started)
            started.any { it.action == Intent.ACTION_VIEW } && started.any { it.component?.className == SecureActivity::class.java.name }
        }
        // The signed-in user's home, and the message's deep link, which the app's deep link activity opens.
        assertTrue(started.toString(), started.any { it.component?.className == SecureActivity::class.java.name })
        val opened = started.single { it.action == Intent.ACTION_VIEW }
        assertEquals(link, opened.dataString)
        assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The deep link activity takes the invitation and, the user being signed in, returns to the app.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, opened).setup().get()
        val back = mutableListOf<Intent>()
        AppDriver.settle { generateSequence { shadowOf(deepLink).nextStartedActivity }.toCollection(back); back.isNotEmpty() }
        assertEquals(back.toString(), MainActivity::class.java.name, back.single().component?.className)
        assertTrue(deepLink.isFinishing)
        val again = Robolectric.buildActivity(MainActivity::class.java, back.single()).setup().get()
        var home: Intent? = null
        AppDriver.settle { shadowOf(again).nextStartedActivity?.also { home = it } != null }
        assertEquals(SecureActivity::class.java.name, home?.component?.className)
    }
}
