package app.home2

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import cards.CardStyle

/** A card in [registrationState]'s style whose content is the composable lambda object [contentLambda] gives back. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectionCard(registrationState: CardStyle, contentLambda: @Composable () -> Any?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        val content = contentLambda()
        if (content is Function2<*, *, *>) {
            (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}
