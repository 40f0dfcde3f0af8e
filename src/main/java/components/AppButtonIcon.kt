/*
 * Adds an overload of the design system's button that takes its icon as a drawable id named iconId
 * and forwards every argument to the main AppButton; the JvmName makes Java callers see this
 * file's functions on a class named AppButtonIcon.
 */
@file:JvmName("AppButtonIcon")

package components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle

/** [AppButton] with its icon given as [iconId] (the showcase pages' form). */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconId: Int,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    size: ButtonSize = ButtonSize.LARGE,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // iconId only changes name here; destructive, important and loading keep the main AppButton's
    // defaults.
    AppButton(modifier = modifier, text = text, icon = iconId, style = style, size = size, enabled = enabled, isLoading = isLoading, onClick = onClick)
}
