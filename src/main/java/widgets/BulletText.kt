package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import uibodies.Bodies

/** The bullet mark in front of one entry of a bullet list, in the given colour. */
object BulletText {
    /**
     * The compiled form (explicit composer, changed flags and default mask) that its callers use;
     * bit 2 of [defaults] leaves [modifier] at its default.
     */
    fun render(bullet: String, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val mod = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        Bodies.show(composer, -1390417283) { Text(bullet, mod, color = color) }
    }
}
