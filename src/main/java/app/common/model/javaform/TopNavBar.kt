@file:JvmName("TopNavBarKt")
package app.common.model.javaform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui10.Title
import topbar.TitleStyle
import app.ui10.backButton as themedBackButton
import app.ui10.badgedIcon as themedBadgedIcon

/**
 * app.ui10's top bar parts in a form that Java can call. Their Color and TextAlign parameters are
 * value classes, which give the Kotlin functions mangled names; here a colour is its raw bits
 * (Color.value) and an alignment its code (TextAlign's own: Left 1, Right 2, Center 3, Justify 4,
 * Start 5, End 6).
 */
@Composable
fun title(textAlign: Int, hasBackButton: Boolean, title: String?, style: TitleStyle, alpha: Float, modifier: Modifier) {
    Title(textAlignOf(textAlign), hasBackButton, title, style, alpha, modifier)
}

@Composable
fun backButton(leftButtonEnabled: Boolean, leftButtonIcon: Int, leftButtonTint: Long, onLeftClick: () -> Unit) {
    themedBackButton(leftButtonEnabled, leftButtonIcon, Color(leftButtonTint.toULong()), onLeftClick)
}

@Composable
fun badgedIcon(visible: Boolean, showBadge: Boolean, icon: Int?, tint: Long, onclick: () -> Unit, label: String?) {
    themedBadgedIcon(visible, showBadge, icon, Color(tint.toULong()), onclick, label)
}

private fun textAlignOf(code: Int): TextAlign = when (code) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
