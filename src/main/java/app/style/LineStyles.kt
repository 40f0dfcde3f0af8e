package app.style

import oneapp.border.BorderType
import oneapp.border.OneAppBorder

abstract class LineStyles {
    companion object{
        /**
         * Solid lines are drawn two units wide; dashed lines one unit.
         */
        val SOLID = OneAppBorder(2, BorderType.SOLID)
        val DASHED = OneAppBorder(1, BorderType.DASHED)
    }
}
