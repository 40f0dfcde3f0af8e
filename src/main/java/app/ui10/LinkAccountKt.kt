/*
 * Provides an account-linking screen, a labelled text field with a helper line, and several small
 * helpers for validation, channel cancellation and type-projection capture. The screen reads its
 * state from the view model's store and re-reads it on every change, then chooses the top-bar icon
 * and action from whether an account is linked. It handles the store's one-off events in a
 * coroutine tied to the lifecycle owner. The text field keeps its own remembered state, such as
 * focus, toggle, hint, style and text value, and passes all of it to a shared content composable.
 * The type helpers wrap a substitution so that the projections it returns are captured or left as
 * they are, based on their variance.
 */
@file:JvmName("LinkAccountKt")
package app.ui10
import app.actions2.ActionViewModel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import alexa.LinkWithAlexaContent
import appbar.NavigationIcon
import appbar.TopBarAction
import app.ui11.AppText
import app.common.OnResumeEffect
import androidx.compose.foundation.text.KeyboardOptions as KeyboardSettings
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.compose.LocalLifecycleOwner as LocalScreenOwner
import app.api.Keys
import androidx.navigation.NavController as NavigationController
import org.koin.compose.koinInject
import scaffold.ScreenScaffold
import strings.BrandSettings
import app.connectivity2.LabelResolver
import app.ui9.StringFormat
import app.ui.background.BackgroundType as ContentBackground
import textfield.TextFieldContent2
import theme.AppTheme
import theme.textToolbar
import toolbar.BackNavigationIcon
import toolbar.IconAction
import toolbar.NoAction
import toolbar.NoNavigationIcon
import validation.ConfigHolder
import appliance.config.ValidationResult
import wellbeing.Visibility

@Composable
fun LinkAccountScreen(
    actionViewModel: ActionViewModel,
    navController: NavigationController,
    showSnackBar: suspend (String) -> Unit,
    onAccountLink: () -> Unit
) {
    // The store supplies both a state flow and an event stream; because the state is collected as
    // Compose state, each update recomposes this function and reads alexaLink again.
    val store = actionViewModel.store
    val state = store.state.asStateFlow()
    val events = store.events
    val alexaLink = state.collectAsState(context = Dispatchers.Main).value.alexaLink
    // This resolver is not remembered, so every recomposition builds a new one; the title, the
    // event handler and the content all use it.
    val stringRepo = LabelResolver()

    val SCREEN_LABEL = "LinkWithAlexa_Header"

    val brandSettings: BrandSettings = koinInject()
    // It is remembered so the dialog flag survives recomposition; the content composable receives
    // it and may change it.
    val showUnlinkDialog = remember { mutableStateOf(false) }
    val brandName = StringFormat.displayName(brandSettings.config.current().name)
    // The linked status comes only from whether linkedAccount is non-null, and it drives the
    // resume call, the top-bar icon and action, and the back handling.
    val isLinked = alexaLink.linkedAccount != null
    val context = LocalContext.current

    OnResumeEffect {
        actionViewModel.onResume(isLinked)
    }

    // Leaves the screen once linking has completed
    LaunchedEffect(alexaLink.linkCompleted) {
        // The comparison with true means that both null and false leave the screen open; the
        // effect starts again each time linkCompleted changes.
        if (alexaLink.linkCompleted == true) {
            navController.popBackStack()
        }
    }

    val screenOwner = LocalScreenOwner.current
    // Because the key is the lifecycle owner, collection starts again only when the owner changes,
    // not on every recomposition; collect suspends until the effect is cancelled.
    LaunchedEffect(screenOwner) {
        events.collect { event ->
            event.handle(showSnackBar, stringRepo, navController)
        }
    }

    val text = stringRepo.format(Keys.keyOf(SCREEN_LABEL), brandName)

    // A linked account gets no back icon and an unlinked one gets a back icon that pops the stack;
    // the top-bar action below is the reverse, shown only when linked.
    val navigationIcon: NavigationIcon = if (isLinked) {
        NoNavigationIcon
    } else {
        BackNavigationIcon(onClick = { navController.popBackStack() })
    }
    val action: TopBarAction = if (isLinked) {
        IconAction(onClick = { actionViewModel.onUnlinkClick(navController) })
    } else {
        NoAction
    }

    // Back presses go through the view model together with the linked flag instead of popping the
    // stack directly.
    ScreenScaffold(
        isLoading = alexaLink.isLoading,
        title = text,
        navigationIcon = navigationIcon,
        action = action,
        onBack = { actionViewModel.onBack(isLinked, navController) },
        content = {
            LinkWithAlexaContent(
                stringRepo = stringRepo,
                brandName = brandName,
                isLinked = isLinked,
                context = context,
                onAccountLink = onAccountLink,
                alexaLink = alexaLink,
                actionViewModel = actionViewModel,
                navController = navController,
                showUnlinkDialog = showUnlinkDialog
            )
        }
    )
}

@Composable
fun ValueTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    hint: String? = null,
    enabled: Boolean = false,
    errorMessage: String? = null,
    showErrorIcon: Boolean = false,
    keepAsterisks: Boolean = false,
    initialToggled: Boolean = true,
    maxLength: Int? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    keyboardSettings: KeyboardSettings = KeyboardSettings(),
    autoFocus: Boolean = false,
    background: ContentBackground = ContentBackground.OnBackground,
    inputType: ConfigHolder = ConfigHolder.NONE,
    helperVisibility: Visibility = Visibility.Visible,
    onClick: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // Asterisks are shown as star emoji unless they are to be kept
    val displayValue = if (!keepAsterisks) {
        value.replace("*", "\u2b50\ufe0f")
    } else {
        value
    }

    // Icon-less types keep the default 24: ICON_SMALL gives 24 with an icon, ICON_LARGE gives 40
    // with an icon, and every other type sets hasIcon to false.
    var iconSize = 24
    val hasIcon: Boolean
    when (inputType) {
        ConfigHolder.ICON_SMALL -> {
            iconSize = 24
            hasIcon = true
        }
        ConfigHolder.ICON_LARGE -> {
            iconSize = 40
            hasIcon = true
        }
        else -> hasIcon = false
    }

    // The hint is read only on the first composition, so a later change to the hint parameter does
    // not reach hintState.
    val hintState = remember { mutableStateOf(hint) }
    // The field value is remembered across recompositions, so its selection and composition fields
    // persist between text updates.
    val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
    // Only the text is replaced when displayValue changes; copy keeps the selection and
    // composition of the current value.
    LaunchedEffect(displayValue) {
        textFieldValue.value = textFieldValue.value.copy(text = displayValue)
    }

    val placeholderStyle = AppTheme.typography.placeholder
    val bodyStyle = AppTheme.typography.body
    // The style is picked once, from whether the first display value is empty, and is then handed
    // on as state instead of being recomputed here.
    val textStyle = remember {
        mutableStateOf(if (displayValue.isEmpty()) placeholderStyle else bodyStyle)
    }

    val textColor = when (background) {
        ContentBackground.OnSurface -> AppTheme.colors.textPrimary
        else -> AppTheme.colors.textPrimary
    }

    val isFocused = remember { mutableStateOf(false) }
    val toggled = remember { mutableStateOf(initialToggled) }
    val expanded = remember { mutableStateOf(false) }

    // A null and an empty string both count as no error; for example, errorMessage = "" gives
    // noError = true.
    val noError = errorMessage.isNullOrEmpty()
    var hasError = !noError

    // Error message when present, otherwise the hint while focused
    val helperText = if (!noError) {
        // With an error and RAW_MESSAGE, the helper shows the error text itself; with an error and
        // any other type, it shows the remembered hint. An unfocused field with no error shows an
        // empty helper.
        when (inputType) {
            ConfigHolder.RAW_MESSAGE -> errorMessage ?: ""
            else -> hintState.value ?: ""
        }
    } else if (!stateValue(isFocused)) {
        ""
    } else {
        when (inputType) {
            ConfigHolder.RAW_MESSAGE -> hint ?: ""
            else -> hintState.value ?: ""
        }
    }

    val helperColor = if (hasError) {
        AppTheme.colors.error
    } else {
        AppTheme.colors.textSecondary
    }

    // The error color is used for the border only while the field is focused; an unfocused field,
    // with or without an error, has a transparent border.
    val borderColor = if (hasError && stateValue(isFocused)) {
        AppTheme.colors.error
    } else if (stateValue(isFocused)) {
        AppTheme.colors.focused
    } else {
        Color.Transparent
    }

    val stringResolver = LabelResolver()
    // The focus requester and interaction source are remembered so the content composable gets the
    // same instances on every recomposition.
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }

    Row(modifier = modifier) {
        Column {
            // The selection colors and text toolbar are overridden only for this field: handles
            // use the accent color and the selection highlight uses the accent at 40% alpha.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = AppTheme.colors.accent,
                    backgroundColor = AppTheme.colors.accent.copy(alpha = 0.4f)
                ),
                LocalTextToolbar provides AppTheme.textToolbar()
            ) {
                TextFieldContent2(
                    textColor = textColor,
                    placeholderStyle = placeholderStyle,
                    keepAsterisks = keepAsterisks,
                    focusRequester = focusRequester,
                    borderColor = borderColor,
                    singleLine = singleLine,
                    hasError = hasError,
                    onErrorChange = { hasError = it },
                    interactionSource = interactionSource,
                    maxLines = maxLines,
                    autoFocus = autoFocus,
                    keyboardSettings = keyboardSettings,
                    toggled = toggled,
                    isFocused = isFocused,
                    displayValue = displayValue,
                    bodyStyle = bodyStyle,
                    hasIcon = hasIcon,
                    inputType = inputType,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    stringResolver = stringResolver,
                    onFocusChanged = onFocusChanged,
                    textStyle = textStyle,
                    textFieldValue = textFieldValue,
                    hintState = hintState,
                    iconSize = iconSize,
                    expanded = expanded,
                    label = label,
                    maxLength = maxLength,
                    onClick = onClick
                )
            }

            // When the helper is not Visible, the whole row is left out, including the error text
            // and icon.
            if (helperVisibility == Visibility.Visible) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                ) {
                    // The optional icon takes the helper's color, so it follows the error or
                    // secondary color, and a 4dp gap separates it from the text.
                    if (showErrorIcon) {
                        Icon(
                            painter = painterResource(2131165976),
                            contentDescription = "Error icon",
                            modifier = Modifier.size(16.dp),
                            tint = helperColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    AppText(
                        text = helperText,
                        style = AppTheme.typography.body,
                        color = helperColor
                    )
                }
            }
        }
    }
}

/**
 * Reading value during composition subscribes the caller to this state, so a change in focus
 * recomposes the field.
 */
fun stateValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Runs the validator of [lookup] on [input] and passes the input on to [onAccepted]
 * unless it is rejected. A blank input is always passed on.
 *
 * @return the validator's result, or null if it produced none
 */
fun validate(
    input: String,
    lookup: ConfigHolder,
    onAccepted: (String) -> Unit
): ValidationResult? {
    // validate() returns a function, which is then applied to the input; for example, a blank
    // input "  " that produces an error result is still passed on, and the error result is
    // returned to the caller.
    val result = lookup.validate().invoke(input)
    if (result == null || !result.isError || input.isBlank()) {
        onAccepted(input)
    }
    return result
}

/**
 * Cancels the channel with [cause] if it is a CancellationException,
 * otherwise with a new CancellationException wrapping [cause].
 */
fun ReceiveChannel<*>.cancelWithCause(cause: Throwable?) {
    // The safe cast gives null for a null cause or any other throwable, so both get wrapped; for
    // example, an IOException becomes the cause of a new CancellationException.
    this.cancel(cause as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", cause))
}

/**
 * Captures this projection against [typeParameter] when its projection kind is not invariant.
 */
fun TypeProjection.applyVarianceProjection(typeParameter: TypeParameterDescriptor?): TypeProjection {
    // When there is no type parameter to compare against, the projection is returned unchanged.
    if (typeParameter == null) {
        return this
    }

    // Invariant projections skip capture and fall through to the unchanged return at the end.
    if (projectionKind != Variance.INVARIANT) {
        // Same variance at use site and declaration: keep the projected type
        if (typeParameter.variance == projectionKind) {
            return if (isStarProjection) {
                // For a star projection, the type is wrapped lazily with an unlocked storage
                // manager, so type is read on first use rather than now.
                TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { type })
            } else {
                TypeProjectionImpl(type)
            }
        } else {
            // When the use-site variance differs from the parameter's declared variance, the
            // projection is replaced by a captured type.
            return TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(this))
        }
    }

    return this
}

/**
 * Wraps [substitution] so that the projections it yields are captured where needed.
 */
fun mapProjections(substitution: TypeSubstitution): TypeSubstitution {
    if (substitution is IndexedParametersSubstitution) {
        val parameters = substitution.parameters
        // zip pairs argument i with parameter i and stops at the shorter of the two lists.
        val newProjections = substitution.arguments.zip(parameters).map {
            it.first.applyVarianceProjection(it.second)
        }
        return IndexedParametersSubstitution(parameters, newProjections.toTypedArray(), true)
    }

    // Any other substitution is delegated, and each projection it returns for a key is adjusted
    // against that key's type parameter.
    return object : DelegatedTypeSubstitution(substitution) {
        override fun approximateContravariantCapturedTypes(): Boolean = true

        /**
         * A key whose descriptor is not a type parameter produces null here, so its projection
         * comes back unchanged.
         */
        override fun get(key: KotlinType): TypeProjection? =
            super.get(key)?.applyVarianceProjection(key.constructor.declarationDescriptor as? TypeParameterDescriptor)
    }
}

/**
 * [LinkAccountScreen] in the form the navigation's Java lambdas call it (the changed flags first,
 * then the link callback, the snackbar callback, the view model, the navigator and the composer);
 * it hands on to the screen through its Java bridge.
 */
fun LinkAccountScreen(
    changed: Int,
    onAccountLink: () -> Unit,
    showSnackBar: suspend (String) -> Unit,
    actionViewModel: ActionViewModel,
    navController: NavigationController,
    composer: Composer,
) {
    // The arguments are reordered for the bridge: view model, navigator, snackbar callback, link
    // callback, composer and finally the changed flags.
    LinkAccountBridges.LinkAccountScreen(actionViewModel, navController, showSnackBar, onAccountLink, composer, changed)
}
