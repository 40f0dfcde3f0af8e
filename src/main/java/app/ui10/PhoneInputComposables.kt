/*
 * Builds a phone number entry UI in Compose: a tappable country label beside a single-line number
 * field, with a validation message that animates in below them. CountryCodeField routes each edit
 * of PhoneNumberField through parsePhoneNumber, which validates prefix plus number, forwards the
 * bare number to the caller, and hands back a result whose error text goes into state that the
 * message row reads. AnimatedContentBox places the two parts side by side and gives the field
 * whatever width the label leaves. Alongside sit a screen that shows a linking header, a channel
 * factory that picks an implementation from capacity and overflow policy, and entry points that
 * take an explicit Composer plus flag bits and forward to the composables here.
 */
@file:JvmName("PhoneInputComposables")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui10

import androidx.compose.foundation.text.KeyboardActions
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.effects.LifecycleDoneEffect
import theme.AppTheme
import tokens.AppTypography
import app.ui5.FullPanel
import appliance.config.ValidationResult
import appliance.config.ValidationRules
import appliance.config.errorMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import org.koin.compose.koinInject
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun LinkWithAlexaScreen(viewModel: ActionViewModel?, navController: NavController) {
        val resolver: LabelResolver = koinInject()
        val scheduler: ScheduledWorkHolder = koinInject()
        // The header's argument is the resolver's string for the current selection of the
        // scheduler's source, read once per composition.
        val linkingTitle = resolver.getString2(scheduler.source.current().selection)
        // viewModel may be null, and the safe calls then turn this effect and the next one into
        // no-ops.
        LifecycleDoneEffect { viewModel?.onLinkScreenShown() }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so observation restarts if the owner changes and is
        // cancelled when the screen leaves composition.
        LaunchedEffect(lifecycleOwner) { viewModel?.observeEvents(navController) }
        FullPanel(
                showBackButton = true,
                header = resolver.getFormattedString(TextKey("LinkWithAlexa_Header"), linkingTitle),
    )
}

@Composable
internal fun AnimatedContentBox(
    modifier: Modifier = Modifier,
    t1: @Composable () -> Unit,
    t2: @Composable () -> Unit
) {
    // Places t1 first and gives t2 the remaining width; size changes are animated.
    SubcomposeLayout(modifier.animateContentSize(animationSpec = tween(durationMillis = 300))) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Minimums are zeroed so children may be smaller than the parent's minimum; slot 0 is t1
        // and slot 1 is t2, and the keys keep the two subcompositions apart.
        val leading = subcompose(0, t1).map { it.measure(looseConstraints) }
        // This is the widest leading placeable, or 0 when t1 emits nothing.
        val leadingWidth = leading.maxOfOrNull { it.width } ?: 0
        val trailingConstraints = if (constraints.hasBoundedWidth) {
            // With maxWidth 300 and a 120-wide label, t2 may use up to 180; a 350-wide label
            // coerces this to 0 rather than going negative.
            looseConstraints.copy(maxWidth = (constraints.maxWidth - leadingWidth).coerceAtLeast(0))
        } else {
            looseConstraints
        }
        val trailing = subcompose(1, t2).map { it.measure(trailingConstraints) }
        // The width is the sum of the two widest children, and the height is the taller of the two
        // sides.
        val width = leadingWidth + (trailing.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(leading.maxOfOrNull { it.height } ?: 0, trailing.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            // placeRelative mirrors these x offsets in right-to-left layouts, so the label stays
            // on the leading edge.
            leading.forEach { it.placeRelative(0, 0) }
            trailing.forEach { it.placeRelative(leadingWidth, 0) }
        }
    }
}

/**
 * Maps the Channel capacity constants and the overflow policy to a concrete channel. The trailing
 * null means no handler for undelivered elements.
 */
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): BufferedChannel<E> {
    return when (capacity) {
        Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, null)
            } else {
                // Any policy other than SUSPEND turns BUFFERED into a one-slot buffer that drops
                // according to that policy.
                ConflatedBufferedChannel(1, onBufferOverflow, null)
            }
        }
        Channel.CONFLATED -> {
            // Any other policy throws IllegalArgumentException, because conflation already fixes
            // the drop rule.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // One slot with DROP_OLDEST keeps only the latest element, so sends never suspend.
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
        }
        Channel.RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // Capacity 0 makes each send wait for a matching receive.
                BufferedChannel(0, null)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow, null)
            }
        }
        // UNLIMITED ignores onBufferOverflow, because the buffer never fills.
        Channel.UNLIMITED -> BufferedChannel(Int.MAX_VALUE, null)
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity, null)
            } else {
                // For example, capacity 5 with DROP_LATEST keeps five elements and discards new
                // sends once full.
                ConflatedBufferedChannel(capacity, onBufferOverflow, null)
            }
        }
    }
}

/**
 * Holds its own TextFieldValue and only reports text, focus, clearing and the initial value to the
 * caller; the parameter named color supplies the keyboard actions.
 */
@Composable
fun PhoneNumberField(
    modifier: Modifier,
    prefixValue: String,
    value: String,
    label: String,
    enabled: Boolean = true,
    color: KeyboardActions = KeyboardActions(),
    error: Boolean,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit,
    onClear: (String) -> Unit,
    onAction: (String) -> Unit
) {
    val selectionIndex = remember { mutableIntStateOf(value.length) }
    // Remembered without a key, so after the first composition the field shows its own edits and
    // ignores later changes to value.
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue(value, TextRange(selectionIndex.intValue, selectionIndex.intValue)))
    }
    // Runs once on entering composition with the initial value; CountryCodeField uses this to
    // validate the starting number.
    LaunchedEffect(Unit) { onAction(value) }
    // The cast throws ClassCastException if the theme's typography is not AppTypography.
    val hintStyle = (AppTheme.typography as AppTypography).hint
    val valueStyle = (AppTheme.typography as AppTypography).body
    val textStyle = remember {
        mutableStateOf(
            when {
                // The hint style is used only when both the prefix and the text are empty, and
                // onValueChange recomputes it the same way.
                prefixValue.length == 0 && value.isEmpty() -> hintStyle
                else -> valueStyle
            }
        )
    }
    val textColor = AppTheme.colors.textPrimary
    val isFocused = remember { mutableStateOf(false) }
    val isEdited = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    // The error border needs both a captured error and focus, so an unfocused field always shows
    // the plain border.
    val borderColor = if (showError.value && isTrue(isFocused)) {
        AppTheme.colors.error
    } else if (isTrue(isFocused)) {
        AppTheme.colors.borderFocused
    } else {
        AppTheme.colors.border
    }
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val selectionColors = TextSelectionColors(
        handleColor = AppTheme.colors.accent,
        backgroundColor = AppTheme.colors.accent.copy(alpha = 0.4f)
    )
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { newValue ->
                textFieldValue.value = newValue
                selectionIndex.intValue = newValue.selection.start
                isEdited.value = true
                showError.value = error
                textStyle.value = if (prefixValue.isEmpty() && newValue.text.isEmpty()) hintStyle else valueStyle
                onValueChange(newValue.text)
                if (newValue.text.isEmpty()) {
                    // Clearing the text calls onValueChange("") first and then onClear("").
                    onClear(newValue.text)
                }
            },
            modifier = modifier
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    // Every focus change reaches the caller, including the first report made when
                    // the modifier attaches.
                    onFocusChange(focusState.isFocused)
                }
                .border(width = 1.dp, color = borderColor),
            enabled = enabled,
            textStyle = textStyle.value.copy(color = textColor),
            keyboardActions = color,
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                Column {
                    // The label sits above the row; the prefix is drawn before the editable text
                    // and is never part of the text sent to callbacks.
                    BasicText(text = label, style = hintStyle)
                    Row {
                        BasicText(text = prefixValue, style = valueStyle)
                        innerTextField()
                    }
                }
            }
        )
    }
}

fun isTrue(prefixValue: MutableState<Boolean>):Boolean{
  // Reading .value during composition subscribes the caller to recomposition when the state
  // changes.
  return prefixValue.value
}

@Composable
fun CountryCodeField(
    countryLabel: String,
    label: String,
    prefixValue: String,
    value: String,
    onCountryTapped: () -> Unit,
    onValueChange: (String) -> Unit,
    onCountryChange: (Boolean) -> Unit = {}
){
// isSelected is true while the last validation produced a message, and currentInput holds that
// message.
val isSelected = remember { mutableStateOf(false) }
val currentInput = remember { mutableStateOf("") }
// With no error, selection is empty, hasContent is false and the message row is hidden.
val selection = if (isSelected.value) currentInput.value else ""
val hasContent = selection.length > 0
val textColor = if (isSelected.value) AppTheme.colors.error else AppTheme.colors.textSecondary
val labelResolver = LabelResolver()
val onValidated: (ValidationResult) -> Unit = { result ->
    val message = result.errorMessage(labelResolver)
    currentInput.value = message.orEmpty()
    isSelected.value = message != null
}
    Column {
        AnimatedContentBox(
            t1 = {
                BasicText(
                    text = "$countryLabel $prefixValue",
                    modifier = Modifier.clickable(onClick = onCountryTapped)
                )
            },
            t2 = {
                PhoneNumberField(
                    modifier = Modifier,
                    prefixValue = prefixValue,
                    value = value,
                    label = label,
                    error = false,
                    onValueChange = { newValue -> onValidated(parsePhoneNumber(prefixValue, newValue, onValueChange)) },
                    onFocusChange = onCountryChange,
                    onClear = onValueChange,
                    onAction = { newValue -> onValidated(parsePhoneNumber(prefixValue, newValue, onValueChange)) }
                )
            }
        )
        // The message row animates in and out as the validation result changes.
        AnimatedVisibility(visible = hasContent) {
            BasicText(text = selection, style = TextStyle(color = textColor))
        }
    }
}

fun parsePhoneNumber(prefixValue: String, value: String, onValueChange: (String) -> Unit): ValidationResult{
   // The validator sees prefix and number joined, so "+1" and "555" are checked as "+1555".
   val result= ValidationRules.PHONE_NUMBER.validator().invoke(prefixValue+value)
   // The caller gets the number without the prefix, before the result is returned.
   onValueChange.invoke(value)
    return result
}

/**
 * The phone number input screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
 * file gives its content: it shows its title key and a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun PhoneInputScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    app.navigation9.showPlainDestination("PhoneInputScreen", navController, composer, changed)
}

/**
 * The phone input's layout in its compiled form (app.feedback3.DispatchLambda; the flags come
 * first): the [field] over the [hint] in [modifier].
 */
fun PhoneInputLayout(
    changed: Int,
    field: androidx.compose.runtime.internal.ComposableLambda,
    hint: androidx.compose.runtime.internal.ComposableLambda,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
) {
    app.navigation9.composeInto(composer, changed) {
        androidx.compose.foundation.layout.Column(modifier = modifier) {
            // Each slot is invoked with the current composer and 0 changed flags, so the field is
            // stacked above the hint.
            field.invoke(androidx.compose.runtime.currentComposer, 0)
            hint.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * [PhoneNumberField] in the compiled form textfield.TextFieldAction (variant 0) restarts: its
 * keyboard-actions slot comes as a textinput.BooleanFeature (a type with no members: the field keeps
 * the default keyboard actions); bit 4 of [defaults] set: [enabled] takes its default (true), bit 7:
 * [onValueChange] does (no callback).
 */
fun PhoneNumberField(
    modifier: Modifier,
    prefixValue: String,
    value: String,
    label: String,
    enabled: Boolean,
    feature: textinput.BooleanFeature?,
    error: Boolean,
    onValueChange: ((String) -> Unit)?,
    onFocusChange: (Boolean) -> Unit,
    onClear: (String) -> Unit,
    onAction: (String) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) = app.ui11.composeInline(composer, changed) {
    PhoneNumberField(
        modifier = modifier,
        prefixValue = prefixValue,
        value = value,
        label = label,
        enabled = if (defaults and 16 != 0) true else enabled,
        error = error,
        onValueChange = if (defaults and 128 != 0 || onValueChange == null) { _ -> } else onValueChange,
        onFocusChange = onFocusChange,
        onClear = onClear,
        onAction = onAction,
    )
}
