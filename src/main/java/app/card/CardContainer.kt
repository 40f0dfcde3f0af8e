package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import cards.CardStyle

/** Cards that hold other content. */
object CardContainer {
    /** A card drawn in [params] (its kind's colours and its shape) around [content]. */
    @Composable
    fun Card(params: CardStyle, content: @Composable () -> Unit) {
        Card(
            shape = params.shape,
            colors = CardDefaults.cardColors(containerColor = params.containerColor, contentColor = params.contentColor),
            border = params.border,
        ) {
            Column { content() }
        }
    }
}
