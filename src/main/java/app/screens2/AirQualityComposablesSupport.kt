package app.screens2

import androidx.compose.ui.graphics.Color
import app.card.CardColor
import app.wellbeing.ui.indicatorColor

// What AirQualityComposables.kt reads of the air quality bands under the names it gives them.

/** The colour a reading of band [level] is drawn in (the indicator colour of the band). */
fun qualityColor(level: CardColor): Color = indicatorColor(level)

/** The thin line between two rows of a card. */
@androidx.compose.runtime.Composable
fun RowDivider(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    androidx.compose.material3.HorizontalDivider(modifier = modifier)
}
