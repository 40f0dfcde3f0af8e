/*
 * Sets up the secure area's activity. On creation it records the web shop brand, requests
 * notification permission where needed, fetches the messaging token, enables messaging, starts a
 * lifecycle-scoped job and installs the Compose navigation content. The Adyen handler is resolved
 * from Koin's root scope when the activity is constructed, and it is used only when onNewIntent
 * receives a matching URI.
 */
package com.ixretra.oneapp.android.common.pages.secure

import Ax.PermissionCallback
import app.feed3.SetWebShopBrand
import Gb.ViewModelInitializer
import app.actions2.TrackedActivity as ActionActivity
import app.actions2.ActionViewModel
import Mj.TokenCallback
import Pb.NavigationStyle
import app.navigation9.ApplianceStateUpdate as SecureActivityLifecycleLauncher
import kotlinx.coroutines.launch
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.e0_2
import androidx.lifecycle.lifecycleScope
import ay.SuccessListener
import androidx.core.content.PermissionChecker
import com.google.firebase.messaging.FirebaseMessaging
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.intent.AdyenRedirectHandler
import app.intent.SendIntentJob
import app.messaging.state.SetMessagingEnabled
import org.koin.core.registry.ScopeRegistry
import app.screens2.LazyFactory
import app.screens2.SettingsScreens3

class SecureActivity : ActionActivity() {

  val secureViewModel: ActionViewModel by LazyFactory.create(LazyThreadSafetyMode.NONE, ViewModelInitializer(3, this))
  private val adyenRedirectHandler: AdyenRedirectHandler =
    (SettingsScreens3.koin().scopeRegistry as ScopeRegistry).rootScope
      .get(AdyenRedirectHandler::class, null, null) as AdyenRedirectHandler

  private val notificationPermissionLauncher = registerForActivityResult(e0_2(2), PermissionCallback(23))

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    secureViewModel.dispatch(SetWebShopBrand(secureViewModel.config.webShop.currentBrand()))

    // POST_NOTIFICATIONS is a runtime permission only from API 33. The prompt is launched only
    // when the permission is not granted and no rationale is due.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (PermissionChecker.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
        !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
      ) {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }
    }

    val saveToken = TokenCallback(6, this)

    // The token arrives asynchronously; on success SuccessListener hands it to saveToken, and
    // failures are not observed here.
    FirebaseMessaging.getInstance().token.addOnSuccessListener(SuccessListener(20, saveToken))

    secureViewModel.dispatch(SetMessagingEnabled(true))

    lifecycleScope.launch(block = SecureActivityLifecycleLauncher(this))

    // Window features must be requested before content is set, which is why this block comes
    // before setContent.
    window.run {
      requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
      enterTransition = Fade()
    }

    setContent(content = NavigationStyle.DEFAULT as @Composable () -> Unit)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    val data: Uri? = intent.data
    // A null URI becomes an empty string, so only data beginning with the adyencheckout scheme is
    // sent to the handler.
    if (data?.toString().orEmpty().startsWith("adyencheckout://")) {
      adyenRedirectHandler.launch(block = SendIntentJob(adyenRedirectHandler, intent, null))
    }
  }
}
