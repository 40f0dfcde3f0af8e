/*
 * Builds the sign-in screen and a few supporting composables. SignInScreen collects the
 * ActionViewModel's state, derives step progress, title and insets from the flow type, and wires
 * the continue action to validateEmailField. validateEmailField records whether the typed email
 * passes the EMAIL validator, announces an error if it does not, and otherwise dispatches
 * EmailEntered and picks the OTP or password route. RtlNavHost wraps debug content in a switchable
 * layout direction, rememberAnimationState drives a Lottie animation scaled by the system animator
 * setting, and the executor getters forward to CameraX.
 */
@file:JvmName("ComposeScreens")
package app.screens2

import app.actions2.ActionViewModel
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.api.Keys
import auth.EmailEntered
import app.ui5.TokenBackground
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.resetToBeginning
import core.ClientDefaults
import app.actions.DebugScreenContent
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.connectivity2.LabelResolver
import login.EmailRules
import modifiers.ModifierActions
import topbar.BackHandlerState as BackNavigation
import navbar.CloseNavigation
import topbar.TitleAlignment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui5.CustomInsets
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import panels.ScreenPanel
import shared.SystemBarStyles
import app.about.SignInContent
import theme.AppThemes
import tokens.DesignTokens

import androidx.navigation.NavController
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
@Composable
fun RtlNavHost(navController: NavController) {
    val isRtl = remember {
        mutableStateOf(false) // Default to LTR
    }
    // Any write to isRtl from the content recomposes this provider and flips the direction for
    // everything inside it.
    CompositionLocalProvider(LocalLayoutDirection provides if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr) {
        DebugScreenContent(navController, isRtl)
    }
}


@Composable
fun SignInScreen(
    viewModel: ActionViewModel = koinViewModel(),
    onSingInWithPassword: () -> Unit,
    onSignInWithEmailOtp: (email: String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    val a11yAnnouncer: LabelResolver = koinInject()
    val uiState = viewModel.stateHolder.mutableState.asStateFlow().collectAsState()
    val showStepIndicator = FlowSteps.showsStepIndicator(uiState.value.flowType)
    val emailField = uiState.value.form.emailField
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // Progress supplies the current and total step numbers used in the title below.
    val progress = StepProgressMapper.toProgress(FlowStages.currentStage(uiState.value.flowType))
    // Seeded once from the field's value; remember has no key, so later changes to emailField do
    // not reset it.
    val emailText = remember { mutableStateOf(emailField.value) }
    // Holds whether the typed email passed the validator, where a null error means valid; it
    // starts true, before any check has run.
    val showModal = remember { mutableStateOf(true) }

    val view = LocalView.current
    SystemBarStyles.ApplyStyle(AppThemes.screenBars.value)
    val modifier = ModifierActions.withAction(Modifier.imePadding()) {
        // Recomputes the validity flag from the current text whenever the modifier action fires.
        showModal.value = ClientDefaults.EMAIL.validator().invoke(emailText.value) == null
    }
    // With the step indicator, the content gets screen-edge padding on both sides, none on top,
    // and the bottom spacing token; otherwise the default insets apply.
    val insets: InsetsProvider = if (showStepIndicator) {
        CustomInsets(
            PaddingValues(
                DesignTokens.spacing.value.screenEdge(),
                0.dp,
                DesignTokens.spacing.value.screenEdge(),
                DesignTokens.spacing.value.bottomSpacing()
            )
        )
    } else {
        DefaultInsets
    }
    val backNavigation = BackNavigation({
        // Focus is cleared before the callback so nothing stays focused as the screen is left; the
        // launch ties the work to this composition's scope.
        coroutineScope.launch {
            focusManager.clearFocus()
            onBack()
        }
    })
    // Same order as back: clear focus first, then call onClose.
    val closeNavigation = CloseNavigation({
        coroutineScope.launch {
            focusManager.clearFocus()
            onClose()
        }
    })
    val title = if (showStepIndicator) {
        // With current 2 and total 3, the key is formatted with "2" and "3"; without the indicator
        // the title is null.
        a11yAnnouncer.getFormattedString(Keys.keyOf("Steps_Indicator"), progress.current.toString(), progress.total.toString())
    } else {
        null
    }

    // The continue action passes the password callback into validateEmailField's onBack parameter.
    ScreenPanel(
        modifier = modifier,
        titleAlignment = TitleAlignment.CENTRED,
        title = title,
        backNavigation = backNavigation,
        closeNavigation = closeNavigation,
        background = TokenBackground,
        insets = insets,
        content = {
            SignInContent(
                showStepIndicator = showStepIndicator,
                progress = progress,
                emailField = emailField,
                emailText = emailText,
                showModal = showModal,
                uiState = uiState.value,
                onContinue = {
                    validateEmailField(
                        showModal,
                        emailText.value,
                        view,
                        a11yAnnouncer,
                        viewModel,
                        onSignInWithEmailOtp,
                        onSingInWithPassword
                    )
                },
            )
        },
    )
}


fun validateEmailField(
    showModal: MutableState<Boolean>,
    emailState: String,
    view: View,
    a11yAnnouncer: LabelResolver,
    viewModel: ActionViewModel,
    onSignInWithEmailOtp: (email: String) -> Unit,
    onBack: () -> Unit,
) {
    // A null from the validator means no error, so the flag becomes true for a valid email.
    showModal.value = ClientDefaults.EMAIL.validator()
        .invoke(emailState) == null
    // The error is announced only when the email is not valid.
    if (!showModal.value) view.announceForAccessibility(
        a11yAnnouncer.resolveKey(Keys.keyOf("ValidationError_Email"))
    )
        // Only a valid email is dispatched to the view model, and the dispatch happens before
        // either navigation callback runs.
        if (showModal.value) {
            viewModel.dispatch(
                EmailEntered(emailState)
            )
            // EmailRules decides the route: OTP sign-in receives the email; otherwise onBack is
            // called, which SignInScreen fills with the password sign-in callback.
            if (EmailRules.allowsOtp(emailState)) {
                onSignInWithEmailOtp(emailState)
            } else {
                onBack()
            }
        }
    }

@Composable
fun rememberAnimationState(
    composition: LottieComposition?,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    speed: Float = 1f,
    iterations: Int
): LottieAnimatable {
    // Immediately lets a restarted effect stop the running animation at once, instead of waiting
    // for the current iteration to end.
    val cancellationBehavior = LottieCancellationBehavior.Immediately
    // Sanity check the parameters
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    // Like the iteration check, a NaN or infinite speed throws IllegalArgumentException while
    // composing.
    require(!speed.isInfinite() && !speed.isNaN()) { "Speed must be a finite number. It is $speed." }
    val animation = rememberLottieAnimatable()
    // Remembers the previous isPlaying so a reset happens only on a change from false to true; it
    // starts equal to isPlaying, so the first run never resets.
    val wasPlaying = remember { mutableStateOf(isPlaying) }

    // Retrieve the duration scale from Global settings to adjust animation speed accordingly
    val context = LocalContext.current
    // A scale of 2 halves the speed, so 1 becomes 0.5, and a scale of 0.5 doubles it, so the
    // animation follows the system setting.
    val actualSpeed = speed / Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    )

    // Any change to these keys cancels the running animate call and starts the effect over; the
    // null key never changes.
    LaunchedEffect(composition, isPlaying, null, actualSpeed, iterations) {
        if (isPlaying && !wasPlaying.value && restartOnPlay) {
            animation.resetToBeginning()
        }
        wasPlaying.value = isPlaying
        // When paused, animate is not called, so the animation stays on its current frame.
        if (!isPlaying) return@LaunchedEffect
        animation.animate(
            composition,
            iterations = iterations,
            speed = actualSpeed,
            cancellationBehavior = cancellationBehavior
        )
    }

    // The animatable exposes the progress that the effect advances.
    return animation
}

/**
 * Lazily creates one shared instance using double-checked locking: the first check avoids the lock
 * once the instance exists, and the second stops two threads both creating one. The other executor
 * getters below follow the same pattern.
 */
// The four getters hand on to CameraX's shared executors (CameraXExecutors), whose
// DirectExecutor/IoExecutor/HighPriorityExecutor/MainThreadExecutor getInstance() hold the
// double-checked locking; the main-thread one is bound to the main Looper, so submitted work runs
// on the UI thread.
fun getDirectExecutor(): Executor = CameraXExecutors.directExecutor()

fun getIoExecutor(): Executor = CameraXExecutors.ioExecutor()

fun getHighPriorityExecutor(): Executor = CameraXExecutors.highPriorityExecutor()

/**
 * Typed as ScheduledExecutorService, so delayed work can also be posted to the main thread.
 */
fun getMainThreadExecutor(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

/**
 * An action screen as DispatchFunction (variant 15) calls it: back ([onBack]), the action button (hands true to
 * [onAction]), and the primary ([onPrimary]) and secondary ([onSecondary]) buttons.
 */
@Composable
fun actionScreen(
    viewModel: app.actions2.ActionViewModel,
    onBack: () -> Unit,
    onAction: (Any?) -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Buttons stack vertically in the order back, action, primary, secondary; their labels are
    // literal symbols rather than text resources.
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.TextButton(onClick = onBack) { androidx.compose.material3.Text("←") }
        androidx.compose.material3.TextButton(onClick = { onAction(true) }) { androidx.compose.material3.Text("✓") }
        androidx.compose.material3.Button(onClick = onPrimary) { androidx.compose.material3.Text("›") }
        androidx.compose.material3.TextButton(onClick = onSecondary) { androidx.compose.material3.Text("…") }
    }
}
