package app.ui10

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui11.composeInline
import input.InputDecoration
import shared.LabelVisibility
import theme.TextFieldSurface

/**
 * The compiled form of the app's text field that the hand-compiled screens call: [value] under
 * [label] (shown unless [labelVisibility] hides it), with [placeholder], the error state and the
 * [supportingText] under it; input stops at [maxLength] characters; a password is masked. Focus
 * changes go to [onFocusChanged], edits to [onValueChange]. [onClick], [showTrailingIcon] and
 * [decoration] are the caller's slots; [changed1] and [defaults] its flags.
 */
fun TextField(
    modifier: Modifier,
    value: String,
    label: String,
    placeholder: String?,
    isError: Boolean,
    supportingText: String?,
    readOnly: Boolean,
    singleLine: Boolean,
    enabled: Boolean,
    maxLength: Int?,
    showTrailingIcon: Boolean,
    maxLines: Int,
    keyboardActions: KeyboardActions?,
    isPassword: Boolean,
    surface: TextFieldSurface?,
    decoration: InputDecoration?,
    labelVisibility: LabelVisibility,
    onClick: (() -> Unit)?,
    onFocusChanged: ((Any?) -> Unit)?,
    onValueChange: (String) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composeInline(composer, changed) {
        val container = (surface ?: TextFieldSurface.OnBackground).containerColor()
        OutlinedTextField(
            value = value,
            onValueChange = { text -> onValueChange(if (maxLength != null) text.take(maxLength) else text) },
            modifier = modifier.onFocusChanged { state -> onFocusChanged?.invoke(state) },
            enabled = enabled,
            readOnly = readOnly,
            label = if (labelVisibility == LabelVisibility.Visible) ({ Text(label) }) else null,
            placeholder = placeholder?.let { text -> { Text(text) } },
            isError = isError,
            supportingText = supportingText?.let { text -> { Text(text) } },
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = if (isPassword) KeyboardOptions(keyboardType = KeyboardType.Password) else KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines.coerceAtLeast(1),
            colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = container, unfocusedContainerColor = container),
        )
    }
}
