/*
 * Maps each CardColor grade to a ThemePalette colour; the when has no else branch, so a new
 * CardColor entry stops compiling until it is mapped here.
 */
package app.wellbeing.ui

import androidx.compose.ui.graphics.Color
import app.card.CardColor
import theme.ThemePalette

/** The colour an indicator dot of grade [color] is drawn in. */
fun indicatorColor(color: CardColor): Color =
    when (color) {
        CardColor.Green -> ThemePalette.Green
        CardColor.Blue -> ThemePalette.Blue
        CardColor.Orange -> ThemePalette.Orange
        CardColor.Red -> ThemePalette.Red
        CardColor.Yellow -> ThemePalette.Yellow
        CardColor.Purple -> ThemePalette.Purple
        CardColor.Maroon -> ThemePalette.Maroon
        // Gray and Dashed share the Pebble colour.
        CardColor.Gray, CardColor.Dashed -> ThemePalette.Pebble
        CardColor.None -> ThemePalette.Clear
    }
