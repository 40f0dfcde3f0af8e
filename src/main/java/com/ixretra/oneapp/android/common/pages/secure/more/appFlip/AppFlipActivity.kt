/*
 * Answers an app-flip account-linking request. It checks the client id, the calling package and
 * that package's signing certificate, and only then dispatches linking data to the store. Each
 * failed check ends the activity through finishWithError with its own AccountAlertState, and a
 * feature flag gates the whole flow. On success, two coroutines start in lifecycleScope, and then
 * the login, CookerHoodFilter and linking-data actions are dispatched in that order.
 */
package com.ixretra.oneapp.android.common.pages.secure.more.appFlip

import F7.CookerHoodFilter
import app.provisioning3.SetGoogleLinkingData
import androidx.compose.runtime.internal.composableLambdaInstance
import Gb.ViewModelInitializer
import Ij.ObjectWrapper
import app.connectivity2.BooleanFeature
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.actions2.ActionViewModel
import app.talvarel.FormRuleHandler
import Kc.AccountAlertState
import Kc.AppFlipScreen
import Kc.ApplianceDisconnect
import Kc.ApplianceRemoval
import org.koin.core.Koin as HealthState
import app.auth.LoginAction.INSTANCE as LoginAction
import kotlinx.coroutines.launch
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.activity.compose.setContent
import org.koin.core.component.KoinComponent as Deserializer
import account.model.GoogleLinkingData
import app.screens2.LazyFactory
import app.screens2.SettingsScreens3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class AppFlipActivity : ComponentActivity(), Deserializer {

  val appFlipViewModel: ActionViewModel by LazyFactory.create(LazyThreadSafetyMode.NONE, ViewModelInitializer(1, this))
  private val logger: DatadogLogger by LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, ObjectWrapper(this, 21))
  val flipState: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
  private val featureFlags: FeatureToggleManager by LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, ObjectWrapper(this, 22))
  var linkingPending = true
  var linkingFinished = false

  /**
   * Logs the description, then returns result code -2 to the caller with the alert's code, type
   * and description as extras, and finishes.
   */
  fun finishWithError(error: AccountAlertState) {
    logger.logDebug("App flip linking error: ${error.description()}")
    val resultIntent = Intent().apply {
      putExtra("ERROR_CODE", error.code())
      putExtra("ERROR_TYPE", error.type())
      putExtra("ERROR_DESCRIPTION", error.description())
    }
    setResult(-2, resultIntent)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Missing extras become empty strings, so an absent CLIENT_ID fails the client check instead
    // of throwing.
    val clientId = intent.getStringExtra("CLIENT_ID") ?: ""
    val scopes = intent.getStringExtra("SCOPES") ?: ""
    val redirectUri = intent.getStringExtra("REDIRECT_URI") ?: ""
    val googleLinkingData = GoogleLinkingData(clientId, redirectUri, scopes)

    // Verify last calling application
    if (featureFlags.getBooleanFeature(BooleanFeature.FLAG_APP_FLIP_SUPPORT)) {
      if (clientId == "GoogleHomeService") {
        // callingActivity is non-null only when the activity was started for a result, so a plain
        // start ends with INVALID_APP_ID.
        val googlePackageName = callingActivity?.packageName
        if (googlePackageName != null) {
          if (googlePackageName == "com.google.android.googlequicksearchbox") {
            // Only the first signer in apkContentsSigners is examined.
            val signatureBytes = packageManager
              .getPackageInfo(googlePackageName, PackageManager.GET_SIGNING_CERTIFICATES)
              .signingInfo?.apkContentsSigners?.get(0)?.toByteArray()
            val byteArrayInputStream = ByteArrayInputStream(signatureBytes)
            val cf = CertificateFactory.getInstance("X509")
            val cert = cf.generateCertificate(byteArrayInputStream) as X509Certificate
            val md = MessageDigest.getInstance("SHA-256")
            // publicKey holds the SHA-256 digest of the whole DER-encoded certificate.
            val publicKey = md.digest(cert.encoded)

            // Check signature of client app
            if ("7C:E8:3C:1B:71:F3:D5:72:FE:D0:4C:8D:40:C5:CB:10:FF:75:E6:D8:7D:9D:F6:FB:D5:3F:04:68:C2:90:50:53" ==
              publicKey.joinToString(":", transform = FormRuleHandler(9) as (Byte) -> CharSequence)
            ) {
              // Both coroutines are tied to the activity's lifecycle, and neither is awaited
              // before the actions below are dispatched.
              lifecycleScope.launch(block = ApplianceDisconnect(this, null))
              lifecycleScope.launch(block = ApplianceRemoval(this, null))

              // Dispatch GoogleLinkingData action to store
              appFlipViewModel.dispatch(LoginAction)
              appFlipViewModel.dispatch(CookerHoodFilter)
              appFlipViewModel.dispatch(SetGoogleLinkingData(googleLinkingData))
              // Ensure the activity UI adjusts when the keyboard appears
              window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
              finishWithError(AccountAlertState.INVALID_REQUEST)
            }
          } else {
            finishWithError(AccountAlertState.INVALID_APP_ID)
          }
        } else {
          finishWithError(AccountAlertState.INVALID_APP_ID)
        }
      } else {
        finishWithError(AccountAlertState.INVALID_CLIENT)
      }
    } else {
      finishWithError(AccountAlertState.INTERNAL_ERROR)
    }
    // Compose content is set after the verification branch has run, and the screen lambda receives
    // this activity.
    setContent(content = composableLambdaInstance(-1759971873, true, AppFlipScreen(this, 1)) as @Composable () -> Unit)
  }

  override fun getKoin(): HealthState = SettingsScreens3.koin()
}
