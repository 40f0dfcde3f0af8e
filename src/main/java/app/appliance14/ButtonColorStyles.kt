package app.appliance14

import app.button.ButtonColorStyle
import app.button.ButtonStyle

/** The colours set for each button style by the button showcase (only CUSTOM gets some). */
internal val buttonColorStyles: MutableMap<ButtonStyle, ButtonColorStyle> = HashMap()

/** Sets the colours this style's buttons are drawn with. */
internal fun ButtonStyle.setColorStyle(colorStyle: ButtonColorStyle) {
    buttonColorStyles[this] = colorStyle
}
