package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ui.button.ThemeVariant
import ui.button.ThemedButtonModifier

/**
 * The themed button's look and click ([ThemedButtonModifier]): rounded by [radius], coloured by
 * [style], faded while [disabled], not clickable while disabled or [inProgress].
 */
@Composable
fun themedButton(radius: Float, style: ThemeVariant, disabled: Boolean, inProgress: Boolean, onClick: () -> Unit): Modifier =
    ThemedButtonModifier(radius, style, disabled, inProgress, onClick).invoke(Modifier, currentComposer, 0) as Modifier
