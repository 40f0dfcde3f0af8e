/*
 * Holds two shared border presets, one solid and one dashed, exposed as static Java fields.
 */
package app.style

import oneapp.border.BorderType
import oneapp.border.OneAppBorder

abstract class LineStyles {
    companion object{
        @JvmField val SOLID = OneAppBorder(2, BorderType.SOLID)
        @JvmField val DASHED = OneAppBorder(1, BorderType.DASHED)
    }
}
