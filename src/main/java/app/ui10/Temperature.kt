/*
 * Provides a Compose text field that validates input per autofill type, along with standalone
 * range-clamping, progression and camera-capability helpers. AutofillTextField keeps its own
 * TextFieldValue, style, focus and error flags in remembered state. Each edit runs through
 * processAutofill, whose result decides the error flag that drives the border, cursor and helper
 * text colours. The coerce, progression and until helpers mirror range checks from the Kotlin
 * standard library and throw on empty ranges or non-positive steps.
 */
package app.ui10

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import wellbeing.Visibility
import appliance.config.AutofillType
import appliance.config.ValidationResult
import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.camera.core.InitializationException
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import formatting.InputFormatter
import prefixes.KnownPrefix
import theme.AppTheme

@Composable
fun AutofillTextField(
    modifier: Modifier = Modifier,

    // State
    value: String,
    label: String,
    supportingText: String? = null,
    isSecure: Boolean = false,

    // Autofill
    autofillTypes: List<String>,
    onFill: (String) -> Unit,
    fallbackText: String?,

    // Text field config
    preserveStars: Boolean = false,
    autoFocus: Boolean = true,
    isEnabled: Boolean = true,
    lines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    singleLine: Boolean = false,
    autofillType: AutofillType,

    // Callbacks
    onTextChange: (String) -> Unit,
    visibility: Visibility = Visibility.Visible,
    onFocusChange: (Boolean) -> Unit = {},
    onError: (ValidationResult?) -> Unit,
    onInitialValue: (String) -> Unit = {}
) {
    // Pre-process the initial value
    val processedValue = if (preserveStars) value else value.replace("*", "⭐️")

    // Counts UTF-16 units of the text after star replacement, so the initial cursor lands after
    // the last replacement character rather than at the original string's length.
    var valueLength by remember { mutableStateOf(processedValue.length) }

    // Some autofill types use a larger text size
    var fontSize = 24
    // Only Pin and Amount set this to true, with 24 and 40 sp; every other type keeps the size
    // from caption or body style.
    val hasCustomFontSize: Boolean
    when (autofillType) {
        AutofillType.Pin -> {
            fontSize = 24
            hasCustomFontSize = true
        }
        AutofillType.Amount -> {
            fontSize = 40
            hasCustomFontSize = true
        }
        else -> hasCustomFontSize = false
    }

    // Remembered once from the first supportingText, so later changes to that parameter do not
    // reach errorMessage.
    val errorMessage by remember { mutableStateOf(supportingText) }

    // Cursor starts at the end of the initial value
    var textFieldValue by remember {
        // Both ends of the selection sit at valueLength, so the field opens with a collapsed
        // cursor after the text.
        mutableStateOf(TextFieldValue(text = processedValue, selection = TextRange(valueLength, valueLength)))
    }

    // Keyed on Unit, so onInitialValue runs once per entry into composition with the star-replaced
    // text, not on each recomposition.
    LaunchedEffect(Unit) {
        onInitialValue(processedValue)
    }

    val captionStyle = AppTheme.typography.caption
    val bodyStyle = AppTheme.typography.body
    // Empty text uses caption style and non-empty text uses body style; onValueChange keeps this
    // in step on every edit.
    var textStyle by remember { mutableStateOf(if (processedValue.isEmpty()) captionStyle else bodyStyle) }
    val textColor = AppTheme.colors.textPrimary

    var isFocused by remember { mutableStateOf(false) }
    var shouldRequestFocus by remember { mutableStateOf(autoFocus) }
    var wasEdited by remember { mutableStateOf(false) }
    val isErrorState = remember { mutableStateOf(false) }

    // In the error state, Email, Password and Phone show fallbackText and other types show
    // errorMessage. Outside it, the text is empty when unfocused; when focused, Phone shows
    // supportingText and the rest show errorMessage. Null falls back to an empty string in each
    // branch.
    val errorText = if (isErrorState.value) {
        when (autofillType) {
            AutofillType.Email, AutofillType.Password, AutofillType.Phone -> fallbackText ?: ""
            else -> errorMessage ?: ""
        }
    } else if (!isFocused) {
        ""
    } else {
        when (autofillType) {
            AutofillType.Phone -> supportingText ?: ""
            else -> errorMessage ?: ""
        }
    }

    val helperColor = if (isErrorState.value) AppTheme.colors.error else AppTheme.colors.textSecondary

    // The error colour needs focus as well as the error flag; an unfocused field in error still
    // gets the outline colour. The label and cursor also use this colour.
    val borderColor = if (isErrorState.value && isFocused) {
        AppTheme.colors.error
    } else if (isFocused) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.outline
    }

    val formatter = InputFormatter()
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }

    Row(modifier = modifier) {
        Column {
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = AppTheme.colors.accent,
                    backgroundColor = AppTheme.colors.accent.copy(alpha = 0.4f)
                )
            ) {
                // onValueChange updates local state before validating, so the typed text shows
                // even when it is invalid. Only processAutofill decides whether onTextChange
                // receives it.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        textFieldValue = newValue
                        valueLength = newValue.text.length
                        textStyle = if (newValue.text.isEmpty()) captionStyle else bodyStyle
                        wasEdited = true
                        val result = processAutofill(onError, newValue.text, autofillType, onTextChange)
                        isErrorState.value = result != null && result.isError
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            isFocused = focusState.isFocused
                            // Forwards every focus change, including the first one caused by the
                            // auto-focus request below.
                            onFocusChange(focusState.isFocused)
                        },
                    enabled = isEnabled,
                    textStyle = if (hasCustomFontSize) {
                        // The custom size replaces only fontSize; colour and other attributes
                        // still come from the caption or body style chosen for the current text.
                        textStyle.copy(color = textColor, fontSize = fontSize.sp)
                    } else {
                        textStyle.copy(color = textColor)
                    },
                    keyboardOptions = keyboardOptions,
                    singleLine = singleLine,
                    minLines = lines,
                    visualTransformation = if (isSecure) PasswordVisualTransformation() else formatter,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(borderColor),
                    decorationBox = { innerTextField ->
                        Column {
                            Text(text = label, style = captionStyle, color = borderColor)
                            innerTextField()
                        }
                    }
                )

                // This effect must follow BasicTextField so the focusRequester modifier is
                // attached before requestFocus is called. The flag is cleared so focus is
                // requested at most once for this remembered state.
                LaunchedEffect(Unit) {
                    if (shouldRequestFocus) {
                        focusRequester.requestFocus()
                        shouldRequestFocus = false
                    }
                }
            }

            // The helper line is composed only when the field is visible and in error, so the
            // focused non-error branch of errorText never shows.
            if (visibility == Visibility.Visible && isErrorState.value) {
                val spacing = AppTheme.spacing.small
                Text(
                    text = errorText,
                    modifier = Modifier.padding(start = AppTheme.spacing.medium, top = spacing),
                    color = helperColor,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Validates the input for the given autofill type, reports the result and
 * passes the input on when it is valid or blank.
 */
internal fun processAutofill(
    onResult: (ValidationResult?) -> Unit,
    input: String,
    autofillType: AutofillType,
    onInput: (String) -> Unit
): ValidationResult? {
    // The validator for the autofill type gives null or a ValidationResult, and processAutofill
    // passes that value on unchanged.
    val validationResult: ValidationResult? = autofillType.validator().invoke(input)

    // The result callback fires on every input, before onInput, whether the input is valid or not.
    onResult(validationResult)

    // Blank input is passed on even when it fails validation, so clearing the field always reaches
    // the caller. Example: "" with an error result still calls onInput.
    if (validationResult == null || !validationResult.isError || input.isBlank()) {
        onInput(input)
    }

    return validationResult
}

fun coerceAtLeast(value: Float, minimumValue: Float): Float {
    return if (value < minimumValue) minimumValue else value
}

fun coerceAtMost(value: Float, maximumValue: Float): Float {
    return if (value > maximumValue) maximumValue else value
}

fun coerceAtMost(value: Long, maximumValue: Long): Long {
    return if (value > maximumValue) maximumValue else value
}

/**
 * Equal bounds are allowed and return that bound. A NaN value passes both comparisons and is
 * returned unchanged.
 */
fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

/**
 * A range that also implements ClosedFloatingPointRange goes to the generic overload, which
 * compares through the range's own lessThanOrEquals. Otherwise plain comparisons clamp, e.g. 12 in
 * 0..10 gives 10.
 */
fun coerceIn(value: Int, range: ClosedRange<Int>): Int {
    if (range is ClosedFloatingPointRange) {
        return coerceIn<Int>(value, range)
    }
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    return when {
        value < range.start -> range.start
        value > range.endInclusive -> range.endInclusive
        else -> value
    }
}

fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

/**
 * Each branch needs strict order in both directions, so values that compare as equal to a bound,
 * and values the range cannot order, come back unchanged. Example: start 1, value 0 gives
 * lessThanOrEquals(0, 1) true and lessThanOrEquals(1, 0) false, so 1 is returned.
 */
fun <T : Comparable<T>> coerceIn(value: T, range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    return when {
        range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value) -> range.start
        range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive) ->
            range.endInclusive
        else -> value
    }
}

/**
 * A null bound means that side is unbounded. The empty-range check runs only when both bounds are
 * present, e.g. value 5 with min null and max 3 gives 3.
 */
fun <T : Comparable<T>> coerceIn(value: T, minimumValue: T?, maximumValue: T?): T {
    if (minimumValue != null && maximumValue != null) {
        if (minimumValue > maximumValue) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            )
        }
        if (value < minimumValue) {
            return minimumValue
        }
        if (value > maximumValue) {
            return maximumValue
        }
    } else {
        if (minimumValue != null && value < minimumValue) {
            return minimumValue
        }
        if (maximumValue != null && value > maximumValue) {
            return maximumValue
        }
    }
    return value
}

/**
 * Unlike reading progression.first directly, an empty progression such as 5..1 throws here instead
 * of returning 5.
 */
fun first(progression: IntProgression): Int {
    if (progression.isEmpty()) {
        throw NoSuchElementException("Progression $progression is empty.")
    }
    return progression.first
}

/**
 * Returns true when the camera reports the backward compatible capability.
 */
fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean {
    // When Build.FINGERPRINT is exactly "robolectric", the camera is not queried and the method
    // returns true.
    if ("robolectric" == Build.FINGERPRINT) {
        return true
    }
    val capabilities: IntArray? = try {
        // The characteristics lookup can throw CameraAccessExceptionCompat, which is rethrown as
        // InitializationException wrapping a CameraUnavailableException built from it.
        cameraManager.getCameraCharacteristicsCompat(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
    } catch (e: CameraAccessExceptionCompat) {
        throw InitializationException(CameraUnavailableExceptionHelper.createFrom(e))
    }
    // A null capabilities array gives false, just like an array without the backward compatible
    // entry.
    if (capabilities != null) {
        for (capability in capabilities) {
            if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                return true
            }
        }
    }
    return false
}

fun String.startsWithKnownPrefix(): Boolean {
    // Returns false when KnownPrefix has no entries; otherwise it stops at the first entry whose
    // prefix starts the receiver.
    return KnownPrefix.entries.any { startsWith(it.prefix) }
}

/**
 * Returns the last element actually reached, which may fall short of the range end. For 1..10 step
 * 4 that is 9.
 */
fun last(progression: IntProgression): Int {
    if (progression.isEmpty()) {
        throw NoSuchElementException("Progression $progression is empty.")
    }
    return progression.last
}

fun reversed(progression: IntProgression): IntProgression {
    // Swaps first and last and negates the step, so 1..9 step 4 (1, 5, 9) becomes 9 down to 1 step
    // -4 (9, 5, 1).
    return IntProgression.fromClosedRange(progression.last, progression.first, -progression.step)
}

/**
 * The step argument is always positive; the sign of the receiver's step sets direction. Example:
 * 10 downTo 1 step 3 gives step -3 and yields 10, 7, 4, 1.
 */
infix fun IntProgression.step(step: Int): IntProgression {
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    // The range is rebuilt from the receiver's last element rather than its bound, so (1..10 step
    // 4) step 3 spans 1..9 and yields 1, 4, 7.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

fun until(start: Int, end: Int): IntRange {
    // end - 1 would overflow to Int.MAX_VALUE when end is Int.MIN_VALUE, so that case returns the
    // empty range instead. Any end at or below start otherwise gives an empty IntRange as well.
    if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(start, end - 1)
}
