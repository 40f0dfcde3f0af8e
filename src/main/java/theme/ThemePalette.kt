package theme

import androidx.compose.ui.graphics.Color

/**
 * The few base colours that every colour role of [ThemeColors] is drawn from.
 */
object ThemePalette {
    val Ink = Color(0xFF1A1A1A) // main text and icons
    val Slate = Color(0xFF5F6368) // secondary text
    val Pebble = Color(0xFF9AA0A6) // disabled and hint text
    val Blue = Color(0xFF1E6FD9) // brand and accent
    val SkyTint = Color(0xFFE8F0FE) // selected backgrounds
    val White = Color(0xFFFFFFFF) // surfaces
    val Cloud = Color(0xFFF1F3F4) // secondary surfaces
    val Mist = Color(0xFFDADCE0) // borders, dividers, tracks
    val Red = Color(0xFFD93025) // errors
    val Green = Color(0xFF1E8E3E) // success
    val Amber = Color(0xFFF29900) // warnings
    val Yellow = Color(0xFFF9AB00)
    val Orange = Color(0xFFF57C00)
    val Purple = Color(0xFF8430CE)
    val Maroon = Color(0xFF800000)
    val Black = Color(0xFF000000)
    val Charcoal = Color(0xFF323232) // snackbars
    val Scrim = Color(0x99000000) // scrims behind sheets and dialogs
    val Shade = Color(0x66000000) // busy overlays
    val Clear = Color(0x00000000)
}
