package app.ui5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.CardRow
import cards.CardStyle
import cards.CardSurface

// The card form of a panel, as the sensor screens (app.country.select.CountrySelectScreen) call
// it: Panel(modifier, PanelStyle(PanelKind.Default)) { ... }, the shape of
// CardRow(modifier, CardStyle(CardSurface.Default)) { ... } in app.screens2.AirQualityComposables.

/** The surface a card panel is drawn on (the card surfaces). */
typealias PanelKind = CardSurface

/** The card style of a panel drawn on the surface [kind]. */
fun PanelStyle(kind: PanelKind): CardStyle = CardStyle(kind)

/** A card panel: [content] in a card of [style], laid out by [modifier]. */
@Composable
fun Panel(
    modifier: Modifier,
    style: CardStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    CardRow(modifier = modifier, style = style, content = content)
}
