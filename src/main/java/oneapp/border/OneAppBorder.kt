/*
 * Data-class Border with thickness and type, compared by value.
 */
package oneapp.border

import app.border.Border

data class OneAppBorder(override val thickness: Int, override val type: BorderType) : Border
