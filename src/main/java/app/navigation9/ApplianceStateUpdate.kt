/*
 * Runs ApplianceRemoval each time the activity's lifecycle reaches RESUMED and cancels it when the
 * lifecycle drops below RESUMED, so the request and the state collection restart on every resume.
 */
package app.navigation9

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import kotlinx.coroutines.CoroutineScope

public final class ApplianceStateUpdate(private val activity: SecureActivity) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, ApplianceRemoval(activity))
    }
}
