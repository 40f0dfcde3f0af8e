/*
 * Holds the sign-in screen, a wrapper that sets layout direction, and small helpers for submitting
 * credentials, driving Lottie animations and checking list indices. SignInScreen gets its services
 * from Koin and reads sign-in and settings state from the action store. It keeps the typed
 * password and any lockout message as local Compose state, wires effects for email verification,
 * account completion, errors, lockouts and screen tracking, then hands everything to SignInContent
 * under AppTheme. onSubmitCredentials is the send path: it logs the event, dispatches
 * SignInWithPassword, then clears focus.
 */
package app.screens2

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieAnimatable
import app.actions2.ActionViewModel
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import app.ui7.ShapePreviewContent
import config.Environment
import events.AnalyticsEvents
import kotlinx.coroutines.flow.asStateFlow
import messages.messageOf
import methods.AuthMethod
import noticeui.rememberNoticeHost
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.tracking.screens.ScreenEvent
import app.analytics.AnalyticsTracker
import services.AppConfig
import services.AuthService
import shared.CompleteAccountEffect
import shared.LockoutEventsEffect
import shared.VerifyEmailEffect
import shared.logAuthEvent
import signin.SignInWithPassword
import theme.AppTheme
import tracking.TrackScreen
import validation.FieldType

import androidx.navigation.NavController
@Composable
fun ScreenWithLayoutDirection(navController: NavController) {
    // Both flags go down as MutableState objects, not plain values, so a write from inside
    // ShapePreviewContent recomposes this function and switches the layout direction it provides.
    val isRTL = remember { mutableStateOf(false) }
    val isScrollable = remember { mutableStateOf(false) }
    CompositionLocalProvider(
        LocalLayoutDirection provides if (isRTL.value) LayoutDirection.Rtl else LayoutDirection.Ltr,
    ) {
        ShapePreviewContent(
            navController=navController,
            isRTL=isRTL,
            isScrollable = isScrollable
        )
    }
}

@Composable
fun SignInScreen(
    actionViewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
    onResetPassword: () -> Unit,
    onVerifyEmail: () -> Unit,
    onSignInWithEmailOtp: (String) -> Unit,
    onCompleteAccountNeeded: () -> Unit,
    onClose: () -> Unit,
)
{
    val authService = koinInject<AuthService>()
    // appState.value is read below, so each store update recomposes the screen and refreshes
    // signInState, email, theme and palette together.
    val appState = actionViewModel.store.state.asStateFlow().collectAsState()
    val signInState = appState.value.auth.signIn
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val tracker = koinInject<AnalyticsTracker>()
    val useDarkTheme = prefersDarkTheme(appState.value.settings)
    val palette = paletteFor(themeModeOf(appState.value.settings))
    val isProduction = koinInject<AppConfig>().build.environment == Environment.Production
    val noticeHost = rememberNoticeHost()
    val email = signInState.email
    // The password lives only in this composition and is never copied into the store, unlike the
    // email; it lasts across recompositions but is lost when the screen leaves composition.
    val password = remember { mutableStateOf("") }
    // Submitting needs a valid password and no request in flight
    val canSubmit = FieldType.PASSWORD.validator(password.value) == null && !signInState.isLoading
    // Stays null until handleSignInError or the content below writes a lockout message into it.
    val lockoutError = remember { mutableStateOf<String?>(null) }
    val authMethod = AuthMethod.PASSWORD

    VerifyEmailEffect(onVerifyEmail = { onVerifyEmail() })
    CompleteAccountEffect(onCompleteAccountNeeded = { onCompleteAccountNeeded() })
    OnScreenShown { actionViewModel.selectAuthMethod(authMethod) }

    val errorMessage = signInState.error
    // Keyed on the error value, so the handler runs again only when the error changes; the same
    // error twice in a row, or null to null, does not run it again.
    LaunchedEffect(errorMessage) {
        authService.handleSignInError(signInState, password, lockoutError, noticeHost)
    }
    // Matching is by equality with the locked-account message, so the marker shows only for that
    // one error.
    if (errorMessage == messageOf("SignIn_AccountLocked_Error")) {
        // Marker element exposed to UI tests while the account is locked
        Box(
            Modifier
                .testTag("LockAccount after incorrect password")
                .semantics(mergeDescendants = false) { }
        )
    }

    LockoutEventsEffect { event -> authService.onLockoutEvent(event, noticeHost) }
    TrackScreen(AnalyticsEvents.signInScreen as ScreenEvent)

    AppTheme(isProduction = isProduction) {
        SignInContent(
            useDarkTheme = useDarkTheme,
            coroutineScope = coroutineScope,
            actionViewModel = actionViewModel,
            appState = appState,
            focusManager = focusManager,
            navController = navController,
            onClose = onClose,
            authService = authService,
            palette = palette,
            noticeHost = noticeHost,
            email = email,
            tracker = tracker,
            onSignInWithEmailOtp = onSignInWithEmailOtp,
            password = password,
            lockoutError = lockoutError,
            signInState = signInState,
            canSubmit = canSubmit,
            onResetPassword = onResetPassword,
        )
    }
}

/**
 * The arguments are plain values taken at the moment of submit. The event is logged before the
 * dispatch, and focus is cleared last so the keyboard closes after the request is sent.
 */
fun onSubmitCredentials(
    actionViewModel: ActionViewModel,
    emailState: String,
    passwordState: String,
    focusManager: FocusManager,
    tracker: AnalyticsTracker
){

    logAuthEvent(
        tracker, AnalyticsEvents.signIn.key as String,
        "EMAIL",
        "SIGN_IN",
    )
    actionViewModel.dispatch(
        SignInWithPassword(
            email = emailState,
            password = passwordState
        )
    )
    focusManager.clearFocus()

}

/**
 * The defaults come from the animatable's current iteration, iteration count and speed. Both
 * branches of the initialProgress test reduce to speed < 0, so speed -1 starts at progress 1.0 and
 * plays backward, while speed 1 starts at 0.0.
 */
suspend fun animateComposition(
    animatable: LottieAnimatable,
    composition: LottieComposition?,
    iteration: Int = animatable.iteration,
    iterations: Int = animatable.iterations,
    speed: Float = animatable.speed,
    initialProgress: Float = if (speed < 0.0f && composition == null || composition != null && speed < 0.0f) 1.0f else 0.0f,
    cancellationBehavior: LottieCancellationBehavior = LottieCancellationBehavior.Immediately,
) {
    // Lottie's own animate runs inside mutate at Default priority (its mutex is internal to the
    // library), which cancels a mutation already holding the animatable, so a new run replaces any
    // animation still in progress. It does not continue from a previous animate.
    animatable.animate(
        composition,
        iteration,
        iterations,
        animatable.reverseOnRepeat,
        speed,
        animatable.clipSpec,
        initialProgress,
        false,
        cancellationBehavior,
        false,
        animatable.useCompositionFrameRate,
    )
}

/**
 * Valid indices are 0 to size - 1, so with size 0 every index throws; with size 3, index 3 throws.
 */
fun requireIndexInRange(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Unlike requireIndexInRange, index == size is allowed so a value can be appended; with size 3 the
 * valid positions are 0 to 3.
 */
fun requireInsertPosition(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * The bounds are checked before the order, so fromIndex 4, toIndex 5, size 3 throws
 * IndexOutOfBoundsException, while 2, 1, 3 passes the bounds and throws IllegalArgumentException.
 * Equal indices give an empty range and pass.
 */
fun requireSubRange(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * The iteration defaults to the current one, so a plain snap moves only the progress.
 */
suspend fun snapToProgress(
    animatable: LottieAnimatable,
    progress: Float,
    iteration: Int = animatable.iteration,
) {
    // The composition may be null; it is read before the snap and passed through unchanged.
    val composition = animatable.composition
    // The frame clock restarts only when the progress actually moves
    val resetLastFrame = !(progress == animatable.progress)
    // Lottie's own snapTo does this under its mutation lock (internal to the library).
    animatable.snapTo(composition, progress, iteration, resetLastFrame)
}
