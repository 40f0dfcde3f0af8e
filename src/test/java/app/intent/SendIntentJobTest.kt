/*
 * Checks that SendIntentJob emits its intent on the relay's shared flow. A collector waiting on
 * intentLauncher.first() receives the very same Intent instance.
 */
package app.intent

import android.app.Application
import android.content.Intent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An intent that reaches the activity is handed on to whoever collects the relay's launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendIntentJobTest {

    @Test
    fun theIntentReachesTheLauncherCollector() = runBlocking {
        val relay = object : IntentRelay {
            override val intentLauncher = MutableSharedFlow<Intent>()
        }
        val intent = Intent("app.intent.PAYMENT_REDIRECT")
        // UNDISPATCHED starts collecting at once, before the emit. A MutableSharedFlow with no
        // replay drops values that no subscriber is waiting for.
        val received = async(start = CoroutineStart.UNDISPATCHED) { relay.intentLauncher.first() }

        // Invoked with the runBlocking scope, so the emit reaches the collector already suspended
        // in first().
        SendIntentJob(relay, intent).invoke(this)

        assertSame(intent, received.await())
    }
}
