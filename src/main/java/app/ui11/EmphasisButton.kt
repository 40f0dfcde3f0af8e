package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/** The design system's button ([AppButton]) labelled [title], in the colours of its [emphasis]. */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    title: String,
    emphasis: ButtonStyle,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, text = title, style = emphasis, onClick = onClick)
}
