package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The button's look and click on this modifier (through [ButtonIndicationModifier]): enabled
 * unless [isDisabled] or [isLoading], tagged with [text].
 */
@Composable
fun Modifier.buttonIndicationModifier(
    style: ButtonStyle,
    isDisabled: Boolean,
    isLoading: Boolean,
    text: String?,
    onClick: (() -> Unit)?,
): Modifier = ButtonIndicationModifier(style, !isDisabled && !isLoading, text != null, text.orEmpty(), onClick ?: {})(this)
