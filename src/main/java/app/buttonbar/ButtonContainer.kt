package app.buttonbar

import androidx.compose.runtime.Composable
import cards.CardStyle

/** A card in [buttonParams]' style holding one button or row ([secondaryButton]). */
@Composable
fun ButtonContainer(
    buttonParams: CardStyle,
    secondaryButton: @Composable () -> Unit,
) {
    ButtonBar.Layout(style = buttonParams) {
        secondaryButton()
    }
}
