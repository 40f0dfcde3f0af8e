package app.panel

import androidx.compose.ui.graphics.Color

/** The background of a settings panel: the theme's panel colour, or [ColorPanelBackground]'s own. */
sealed class SettingsPanelBackground

/** The theme's panel colour. */
object DefaultPanelBackground : SettingsPanelBackground()

/** A panel background of [color]. */
data class ColorPanelBackground(val color: Color) : SettingsPanelBackground()

/** How a settings panel is drawn: raised with a shadow, or flat. */
sealed class SettingsPanelStyle(val background: SettingsPanelBackground)

class ElevatedPanelStyle(background: SettingsPanelBackground) : SettingsPanelStyle(background)

class FlatPanelStyle(background: SettingsPanelBackground) : SettingsPanelStyle(background)
