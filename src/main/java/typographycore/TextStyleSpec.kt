package typographycore

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The platform part of a text style: no extra font padding, so trimmed line heights hold. */
fun PlatformStyle(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * A text style in the compiled form: [color] (packed; 0 unspecified), [fontSize], [letterSpacing]
 * and [lineHeight] (packed text units; 0 unspecified), [fontWeight], [fontStyle], the
 * [platformStyle] and [lineHeightStyle]; [defaults] marks what was left out.
 */
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
    fontFeatureSettings: String?, textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, defaults: Int,
): TextStyle = TextStyle(
    color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
    fontSize = if (fontSize == 0L) TextUnit.Unspecified else unpackTextUnit(fontSize),
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    letterSpacing = if (letterSpacing == 0L) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
    fontFeatureSettings = fontFeatureSettings,
    lineHeight = if (lineHeight == 0L) TextUnit.Unspecified else unpackTextUnit(lineHeight),
    platformStyle = platformStyle,
    lineHeightStyle = lineHeightStyle,
)

/** A text unit from its packed form (unit type in bits 32 and 33: 1 sp, 2 em; the value's float bits below). */
private fun unpackTextUnit(raw: Long): TextUnit {
    val value = Float.fromBits((raw and 0xFFFFFFFFL).toInt())
    return when (raw and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
