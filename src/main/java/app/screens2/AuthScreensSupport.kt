package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsTracker
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.wellbeing.reducer.State
import components.AppButton
import config.Environment
import kotlinx.coroutines.CoroutineScope
import methods.AuthMethod
import noticeui.NoticeHost
import services.AppConfig
import services.AuthService
import theme.AppTheme

/** The sign-in screen's state: the e-mail being signed in, whether a request runs, and the last error (a message key). */
data class SignInScreenState(val email: String = "", val isLoading: Boolean = false, val error: String? = null)

/** The sign-in part of the app state. */
data class AuthScreensState(val signIn: SignInScreenState)

/** The sign-in state of the store: a request runs while the auth state is in progress. */
val State.auth: AuthScreensState
    get() = AuthScreensState(SignInScreenState(isLoading = (this as? AppState)?.authState?.progress ?: false))

/** How the app's theme follows the phone: the app has the phone's setting only. */
enum class ThemeMode { System }

/** The app's display settings. */
class DisplaySettings(val themeMode: ThemeMode = ThemeMode.System)

/** The app's display settings (the store keeps none of its own: the phone's theme is followed). */
val State.settings: DisplaySettings
    get() = DisplaySettings()

/** Whether the screens draw dark: the phone's setting. */
@Composable
fun prefersDarkTheme(settings: DisplaySettings): Boolean = when (settings.themeMode) {
    ThemeMode.System -> androidx.compose.foundation.isSystemInDarkTheme()
}

fun themeModeOf(settings: DisplaySettings): ThemeMode = settings.themeMode

/** The colour palette of a theme mode. */
class Palette(val mode: ThemeMode)

fun paletteFor(mode: ThemeMode): Palette = Palette(mode)

/** What the app was built for. */
class BuildInfo(val environment: Environment)

/** The build of the app (one environment: production). */
val AppConfig.build: BuildInfo
    get() = BuildInfo(Environment.Production)

/** The store action: the user picked how to sign in. */
data class SelectAuthMethod(val method: AuthMethod)

fun ActionViewModel.selectAuthMethod(method: AuthMethod) {
    dispatch(SelectAuthMethod(method))
}

/** Runs [block] once when the screen is first shown. */
@Composable
fun OnScreenShown(block: () -> Unit) {
    val current = rememberUpdatedState(block)
    LaunchedEffect(Unit) { current.value() }
}

/** The app theme around [content] (one theme, whatever the environment). */
@Composable
operator fun AppTheme.invoke(isProduction: Boolean, content: @Composable () -> Unit) {
    content()
}

/**
 * The password sign-in form for [email]: the password field, the lockout error, the sign-in button
 * (enabled when [canSubmit]), the links to reset the password and to sign in with a code by
 * e-mail, and the notices of [noticeHost].
 */
@Composable
fun SignInContent(
    useDarkTheme: Boolean,
    coroutineScope: CoroutineScope,
    actionViewModel: ActionViewModel,
    appState: ComposeState<State>,
    focusManager: FocusManager,
    navController: NavController,
    onClose: () -> Unit,
    authService: AuthService,
    palette: Palette,
    noticeHost: NoticeHost,
    email: String,
    tracker: AnalyticsTracker,
    onSignInWithEmailOtp: (String) -> Unit,
    password: MutableState<String>,
    lockoutError: MutableState<String?>,
    signInState: SignInScreenState,
    canSubmit: Boolean,
    onResetPassword: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onClose) { Text(ResourceStrings.getString2(Keys.keyOf("Close_Button"))) }
        Text(text = email, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(ResourceStrings.getString2(Keys.keyOf("AccountManagement_Password_Placeholder"))) },
            isError = lockoutError.value != null || signInState.error != null,
            supportingText = (lockoutError.value ?: signInState.error)?.let { error ->
                { Text(ResourceStrings.getString2(Keys.keyOf(error))) }
            },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = ResourceStrings.getString2(Keys.keyOf("SignIn_Button")),
            enabled = canSubmit,
            isLoading = signInState.isLoading,
            onClick = { onSubmitCredentials(actionViewModel, email, password.value, focusManager, tracker) },
        )
        TextButton(onClick = onResetPassword) { Text(ResourceStrings.getString2(Keys.keyOf("ForgotPassword_Button"))) }
        TextButton(onClick = { onSignInWithEmailOtp(email) }) {
            Text(ResourceStrings.getString2(Keys.keyOf("SignInWithEmailOtp_Button")))
        }
        SnackbarHost(noticeHost.hostState)
    }
}
