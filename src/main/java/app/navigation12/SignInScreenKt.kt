/*
 * Builds the Compose UI for a sign-in step, plus a few small helpers. SignInScreen gets its
 * dependencies from Koin and reads the view model's AppState to decide whether a step title and
 * padded insets appear. It then wires up the message and account-completion effects and passes
 * everything to SignInContent inside a SheetPanel. SummaryItem shows an appliance summary with an
 * optional badge, button and image. SelectableItem draws a checkbox-like box that can keep its own
 * checked state. The remaining functions treat a Long as two Float halves, high and low:
 * packFloats builds them, and lerp, isFinite and the specified checks read them.
 */
@file:JvmName("SignInScreenKt")
package app.navigation12

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import theme.AppTheme.AppThemeDefaults
import app.api.TextKey
import app.api.textKeyOf
import app.background.ScreenBackground
import app.button.ButtonSize
import app.button.ButtonStyle
import app.common.currentStep
import app.common.dimmed
import app.common.formatMessage
import app.common.isStepsIndicatorVisible
import app.common.outlinedBorder
import app.common.progressStateOf
import app.components.AccountCompletionEffect
import app.components.MessageEffect
import app.components.RemoteImage
import androidx.compose.ui.util.lerp as lerpFloat
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import localization.localizedString
import app.setup.AppliancePageModel
import auth.signin.SignInClientFactory
import app.signin.SignInSnackbar
import app.signin.rememberSignInState
import topbar.TitleAlignment
import topbar.BackHandlerState as TopBarNavigation
import app.ui.provisioning.ProvisioningBody
import app.ui5.DefaultInsets
import app.ui5.PaddedInsets
import app.ui5.SheetPanel
import components.AppButton as ActionButton
import app.widgets.MessageHost

/**
 * Every callback is passed through untouched, and the screen keeps no state of its own beyond the
 * remembered counter and the scopes.
 */
@Composable
fun SignInScreen(
    viewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
    onCompleteAccountNeeded: () -> Unit,
    onContinueWithEmail: () -> Unit,
    onContinueWithGoogle: (String) -> Unit,
    onClose: () -> Unit
) {
    val resourceStrings: LabelResolver = koinInject()
    val featureToggle: FeatureToggleManager = koinInject()
    val scope = rememberSignInState()
    val context = LocalContext.current
    // A new client is built on each recomposition, using the current composition's context.
    val client = SignInClientFactory.createClient(context)
    val coroutineScope = rememberCoroutineScope()

    // The handler's state must be an AppState, because any other type makes this cast throw. The
    // value is collected as state, so a new state triggers recomposition.
    val state = viewModel.actionHandler.state.collectAsState().value as AppState
    // The same flag controls three things: whether the title is shown, which content insets are
    // used, and the first argument given to SignInContent.
    val showImage = isStepsIndicatorVisible(state.provisioningState)
    val progressState = progressStateOf(currentStep(state.provisioningState))

    // The two numbers are passed as strings. For example, progress 2 of 5 segments passes "2" and
    // "5" to the "Steps_Indicator" key.
    val text = resourceStrings.getFormattedString(
        textKeyOf("Steps_Indicator"),
        progressState.progress.toString(),
        progressState.numberOfSegments.toString()
    )
    // The counter is remembered so it keeps its value across recompositions; this screen only
    // hands it to SignInContent.
    val animateTrigger = remember { mutableIntStateOf(0) }
    // Because the effect is keyed on the lifecycle owner, navigation observation starts once and
    // restarts only if the owner changes.
    LaunchedEffect(LocalLifecycleOwner.current) {
        viewModel.observeNavigation(navController)
    }
    // Each message key is resolved to text before it reaches the snackbar scope, so the host shows
    // finished strings.
    MessageEffect(null) { key, _ ->
        scope.showMessage(resourceStrings.getFormattedString(key))
    }
    MessageHost(scope, { }, null, null)
    AccountCompletionEffect(null) { onCompleteAccountNeeded() }
    SheetPanel(
        titleAlignment = TitleAlignment.CENTRED,
        title = if (showImage) text else null,
        navigation = TopBarNavigation(onClose),
        snackbarHost = { SignInSnackbar(scope) },
        background = ScreenBackground.Primary,
        contentInsets = if (showImage) {
            // Horizontal and bottom padding apply only when the step title is shown. Otherwise the
            // shared default insets are used.
            PaddedInsets(
                PaddingValues(
                    start = AppThemeDefaults.spacing.horizontal(),
                    end = AppThemeDefaults.spacing.horizontal(),
                    bottom = AppThemeDefaults.spacing.bottomInset()
                )
            )
        } else {
            DefaultInsets.INSTANCE
        },
        content = {
            SignInContent(
                showImage,
                progressState,
                resourceStrings,
                onContinueWithEmail,
                featureToggle,
                coroutineScope,
                context,
                client,
                state,
                onContinueWithGoogle,
                viewModel,
                animateTrigger
            )
        }
    )
}

@Composable
fun SummaryItem(
    model: AppliancePageModel,
    name: String = "",
    nameKey: TextKey? = null,
    showButton: Boolean = false,
    buttonEnabled: Boolean = false,
    onButtonClick: () -> Unit = {}
) {
    // The label resolver is built here directly, not injected as it is in SignInScreen.
    val labelText = LabelResolver()
    Column(modifier = Modifier.fillMaxSize()) {
        // The body text is built from the model's texts, its appliance and two name candidates
        // (the model's default name first, then the caller's name). The result is turned into a
        // plain string.
        val stringId = formatMessage(
            model.bodyTexts,
            listOf(model.appliance),
            labelText,
            listOf(model.defaultName, name)
        ).toString()
        ProvisioningBody(
            stringId,
            modifier = Modifier
                .padding(horizontal = AppThemeDefaults.spacing.horizontal())
                .padding(bottom = AppThemeDefaults.spacing.bodyBottom())
        )
        // The badge is drawn only when the model asks for it, centred beneath the body.
        if (model.showBadge) {
            Text(
                model.badge.text,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppThemeDefaults.colors.onSurface(),
                style = AppThemeDefaults.typography.label()
            )
        }
        // The button exists only when showButton is true. Its enabled state comes from
        // buttonEnabled, and clicks go straight to onButtonClick.
        if (showButton) {
            ActionButton(
                modifier = Modifier
                    .padding(horizontal = AppThemeDefaults.spacing.horizontal())
                    .padding(bottom = AppThemeDefaults.spacing.buttonBottom()),
                text = localizedString(nameKey),
                style = ButtonStyle.SUBTLE,
                size = ButtonSize.SMALL,
                enabled = buttonEnabled,
                onClick = { onButtonClick() }
            )
        }
        // The specific image wins over the fallback one.
        val imageUrl = model.imageUrl ?: model.fallbackImageUrl
        // When both URLs are null, no image is drawn at all.
        if (imageUrl != null) {
            // The content description stays null unless the model gives a key for it.
            val description = model.imageDescriptionKey?.let { localizedString(it) }
            RemoteImage(
                imageUrl,
                description,
                Modifier
                    .padding(top = AppThemeDefaults.spacing.imageTop())
                    .size(256.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

}

// Packs two floats into one Long, the first in the high 32 bits.
inline fun packFloats(floatVal1: Float, floatVal2: Float): Long {
    // The raw bits are shifted into the upper half. For example, 1f and 2f pack to
    // 0x3F800000_40000000.
    val v1 = floatVal1.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends. A negative second float would otherwise fill
    // the upper 32 bits with ones and corrupt the first value.
    val v2 = floatVal2.toRawBits().toLong() and 0xFFFFFFFFL
    return v1 or v2
}

/**
 * When useInternalState is false, the box is fully controlled by the checked parameter. When true,
 * it flips on its own and also reports each change.
 */
@Composable
fun SelectableItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    disabled: Boolean = false,
    useInternalState: Boolean = false,
    onClick: (Boolean) -> Unit
) {
    // Initialize the inner state to the checked parameter.
    val isCheckedState = remember { mutableStateOf(checked) }
    var isChecked by isCheckedState

    // Update the internal checked state whenever the checked parameter changes.
    if (useInternalState) {
        LaunchedEffect(checked) {
            isChecked = checked
        }
    }

    // In controlled mode a click only calls onClick. The drawn state changes only once the caller
    // passes a new checked value.
    val currentChecked = if (useInternalState) isChecked else checked
    val spacing = AppThemeDefaults.spacing.selectableSize()
    // The ripple radius is half the ripple size. The ripple is unbounded, so it can spread past
    // the box's edges.
    val rippleRadius = AppThemeDefaults.spacing.rippleSize() / 2

    // Checked and unchecked are drawn differently. A checked box gets a filled background, and an
    // unchecked one gets a transparent fill with an outline.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Checkbox }
            .size(spacing)
            .dimmed(disabled)
            .background(
                if (currentChecked) AppThemeDefaults.colors.selectedBackground() else Color.Transparent,
                RoundedCornerShape(AppThemeDefaults.shapes.cornerRadius())
            )
            .then(
                if (!currentChecked) {
                    // The border is added only when unchecked. The else branch adds the empty
                    // Modifier so the chain stays unchanged.
                    Modifier.outlinedBorder(
                        AppThemeDefaults.outlineColors.outline(),
                        AppThemeDefaults.shapes.cornerRadius()
                    )
                } else {
                    Modifier
                }
            )
            .toggleable(
                value = currentChecked,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false,
                    radius = rippleRadius,
                    color = AppThemeDefaults.colors.onSurface()
                ),
                enabled = !disabled,
                onValueChange = { newValue ->
                    if (useInternalState) {
                        // The local value flips only in internal mode. onClick is called in both
                        // modes.
                        isChecked = newValue
                    }
                    onClick(newValue)
                }
            )
    ) {
        // The check image is drawn only in the checked state, tinted with the selected colour.
        if (currentChecked) {
            Image(
                painter = painterResource(2131165754),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(AppThemeDefaults.colors.onSelected())
            )
        }
    }
}

// True when neither packed float is infinite or NaN.
fun isFinite(packedValue: Long): Boolean {
    // After masking and xor, a half becomes zero exactly when all of its masked exponent bits were
    // set. A zero half means that float is infinite or NaN.
    val exponents = (packedValue and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    // The masked halves sit below each half's top bit. Subtracting one sets that top bit, still
    // clear in the inverse-masked value's check, only in a half that was zero. So the result is
    // zero only when neither half is zero.
    return (exponents.inv() and (exponents - 0x100000001L) and -0x7fffffff80000000L) == 0L
}

fun isSpecified(packedValue: Long): Boolean {
    // The mask clears the sign bit of both halves, so a value matches whatever the sign of either
    // float. This is the exact negation of isUnspecified.
    return (packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
}

fun isUnspecified(packedValue: Long): Boolean {
    return (packedValue and 0x7fffffff7fffffffL) == 9205357640488583168L
}

// Interpolates both packed floats separately.
fun lerp(start: Long, stop: Long, fraction: Float): Long {
    // The high half is moved down and truncated to Int before its bits are read as a float.
    val first = lerpFloat(
        Float.fromBits((start shr 32).toInt()),
        Float.fromBits((stop shr 32).toInt()),
        fraction
    )
    // The low half is masked and then read as a float, so the high half never leaks into it.
    val second = lerpFloat(
        Float.fromBits((start and 0xFFFFFFFFL).toInt()),
        Float.fromBits((stop and 0xFFFFFFFFL).toInt()),
        fraction
    )
    // The two results are repacked the same way packFloats does it. For example, halves 0f and 10f
    // at fraction 0.5 give 5f in that position.
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}
