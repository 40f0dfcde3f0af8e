package app.navigation9

import app.dispatch.ActionDispatcher
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import kotlinx.coroutines.CoroutineScope

public final class ApplianceRemoval(private val activity: SecureActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val secureViewModel = activity.getSecureViewModel()
        // prepare runs before collection starts, each time this block is entered.
        secureViewModel.prepare()
        // Collects until cancelled; the flow never completes.
        activity.getSecureViewModel().dependencies.configHolder.collect(
                ActionDispatcher(
                        9,
                        activity
                )
        )
    }
}
