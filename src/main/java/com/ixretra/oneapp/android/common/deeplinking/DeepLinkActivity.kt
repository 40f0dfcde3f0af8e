/*
 * Handles an incoming deep link in onCreate. An account-linking URI either completes a pending
 * authorization by caching its code or starts a new authorization request. An invitation URI
 * forwards its token instead. The matchers are tried in order, so a URI matched by deepLinkHandler
 * never reaches invitationLinkHandler. The session flag in the store's current AppState then
 * decides between a delayed redirect and a login dispatch.
 */
package com.ixretra.oneapp.android.common.deeplinking

import Gb.ActivityStyle
import Gb.InvitationCoroutine
import Gb.RedirectRunnable
import Gb.ViewModelInitializer
import app.deeplink.AccountLinkType
import app.deeplink.InvitationType
import app.connectivity2.StorageMode
import app.actions2.TrackedActivity as ActionActivity
import app.actions2.ActionViewModel
import org.koin.core.Koin as HealthState
import app.auth.LoginAction.INSTANCE as LoginAction
import kotlinx.coroutines.launch
import Z6.AuthRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.Window
import androidx.lifecycle.lifecycleScope
import androidx.activity.compose.setContent
import org.koin.core.component.KoinComponent as Deserializer
import alexa.AuthRequestAction
import alexa.SetLinkingInitiated.instance as SetLinkingInitiated
import app.care.debugmenu.AppState
import collections.CollectionUtils
import app.screens2.LazyFactory
import app.screens2.SettingsScreens3
import app.ui10.CacheWrites
import app.invitation.InvitationTokenAction
import app.account.read

class DeepLinkActivity :
  ActionActivity(),
  Deserializer {

  // Deep linking
  val storeViewModel: ActionViewModel by LazyFactory.create(LazyThreadSafetyMode.NONE, ViewModelInitializer(0, this))
  var redirectHandled = false

  /**
   * Its store also supplies the cache bindings for the persisted state and for the received code.
   */
  val deepLinkHandler = AccountLinkType()
  private val invitationLinkHandler = InvitationType()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.requestFeature(Window.FEATURE_NO_TITLE)
    window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    window.setExitTransition(Fade())
    setContent(content = ActivityStyle.DEFAULT)
    when {
      // Access token
      deepLinkHandler.matches(intent?.data) -> {
        val tokenData: Uri? = intent?.data
        val code = tokenData?.getQueryParameter("code")
        val state = tokenData?.getQueryParameter("state")
        // The last '-'-separated piece of state is read as a start time in epoch milliseconds; for
        // "xyz-1000" that piece is "1000".
        val stateFragment = if (state != null) {
          val fragments = state.split('-')
          val lastFragment = CollectionUtils.lastOrNull(fragments)
          lastFragment
        } else {
          null
        }

        val store = deepLinkHandler.store
        // A callback carrying code and state completes a flow, and one without them is parsed
        // below as a new authorization request. SetLinkingInitiated is dispatched before the
        // checks, so it is sent even when the code is then rejected.
        if (code != null && state != null && stateFragment != null) {
          storeViewModel.dispatch(SetLinkingInitiated)
          val storeModel = store.value
          val startTimestamp = stateFragment.toLongOrNull()
          val stateBinding = storeModel.stateBinding.value
          val cachedPkceValue = stateBinding.cacheManager.value
            .read(StorageMode.Persistent, stateBinding.key, String::class, false)?.value
          // The whole state string must equal the value persisted under stateBinding.key.
          val isStateValid = (cachedPkceValue ?: "") == state
          // Check operation start time less than 5 mins
          val isRecent = startTimestamp != null &&
            java.time.Clock.systemUTC().instant().toEpochMilli() - startTimestamp < 300000L
          if (isStateValid && isRecent) {
            val codeBinding = store.value.codeBinding.value
            // The code is written to the memory cache under codeBinding.key, and only when both
            // checks pass.
            CacheWrites.write(
              codeBinding.cacheManager.value,
              StorageMode.Memory,
              codeBinding.key,
              code,
              String::class,
              null,
              null,
              48
            )
          }
        } else if (tokenData != null) {
          val brand: String? = tokenData.getQueryParameter("brand")
          if (brand != null) {
            val clientId: String? = tokenData.getQueryParameter("client_id")
            if (clientId != null) {
              val responseType: String? = tokenData.getQueryParameter("response_type")
              if (responseType != null) {
                val scope: String? = tokenData.getQueryParameter("scope")
                val redirectUrl: String? = tokenData.getQueryParameter("redirect_uri")
                if (redirectUrl != null) {
                  val cognitoState: String? = tokenData.getQueryParameter("state")
                  if (cognitoState != null) {
                    // Accepts client_id lengths from 1 to 127 characters.
                    val isCodeValid = clientId.length > 0 && clientId.length < 128

                    val isResponseTypeValid = responseType == "code"

                    // The loop sets the flag on its first character, so the flag is true exactly
                    // when redirect_uri is non-empty.
                    var isRedirectUrlValid = false
                    for (i in redirectUrl) {
                      isRedirectUrlValid = true
                      break
                    }

                    if (isCodeValid && isResponseTypeValid && isRedirectUrlValid) {
                      val authRequest = AuthRequest(
                        brand,
                        clientId,
                        responseType,
                        scope,
                        redirectUrl,
                        cognitoState
                      )
                      storeViewModel.dispatch(AuthRequestAction(authRequest))
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Invitations
      invitationLinkHandler.matches(intent?.data) -> {
        // Nothing is dispatched unless the invitationToken query parameter is present.
        val a7Invite: Uri? = intent?.data
        if (a7Invite != null) {
          val invitationToken = a7Invite.getQueryParameter("invitationToken")
          invitationToken?.let {
            storeViewModel.dispatch(InvitationTokenAction(invitationToken))
          }
        }
      }
    }

    // This runs after either branch, and also when no matcher applies. With an active session,
    // RedirectRunnable is posted on the main looper 100 ms later. Otherwise LoginAction is
    // dispatched and InvitationCoroutine is launched in lifecycleScope, so it is cancelled with
    // the activity.
    if ((storeViewModel.store.currentState as AppState).coreState.session.isActive) {
      Handler(Looper.getMainLooper()).postDelayed(RedirectRunnable(this, 0), 100L)
    } else {
      storeViewModel.dispatch(LoginAction)
      lifecycleScope.launch(block = InvitationCoroutine(this, null))
    }
  }

  override fun getKoin(): HealthState = SettingsScreens3.koin()
}
