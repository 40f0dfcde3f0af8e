package app.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kinds of selector card. */
enum class SelectorCardType {
    Default,
    Outlined,
}

/** How a selector card looks. */
data class SelectorCardStyle(val type: SelectorCardType = SelectorCardType.Default)

/** A card that holds a selector (a field the user taps to choose a value). */
@Composable
fun SelectorCard(modifier: Modifier = Modifier, style: SelectorCardStyle = SelectorCardStyle(), content: @Composable () -> Unit) {
    when (style.type) {
        SelectorCardType.Default -> Card(modifier = modifier.fillMaxWidth()) { content() }
        SelectorCardType.Outlined -> OutlinedCard(modifier = modifier.fillMaxWidth()) { content() }
    }
}
