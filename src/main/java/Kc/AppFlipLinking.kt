package Kc

import android.app.Activity
import android.content.Intent
import app.care.debugmenu.AppState
import com.ixretra.oneapp.android.common.pages.secure.more.appFlip.AppFlipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * Waits, while the app flip activity runs, for the authorization code that account linking gives
 * (the store's auth code) and returns it to the calling app, ending the activity.
 */
class ApplianceDisconnect(private val activity: AppFlipActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = activity.appFlipViewModel.appState
            .map { (it as? AppState)?.appCoreState?.authCode }
            .filterNotNull()
            .first()
        activity.linkingPending = false
        activity.linkingFinished = true
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("AUTHORIZATION_CODE", code))
        activity.finish()
    }
}

/**
 * Waits, while the app flip activity runs, for an account error in the store (a deactivated or
 * duplicate account, a sign-out from all devices) and ends the linking with an internal error.
 */
class ApplianceRemoval(private val activity: AppFlipActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.appFlipViewModel.appState
            .map { (it as? AppState)?.appCoreState?.accountAlertState }
            .filterNotNull()
            .first()
        activity.linkingPending = false
        activity.finishWithError(AccountAlertState.INTERNAL_ERROR)
    }
}
