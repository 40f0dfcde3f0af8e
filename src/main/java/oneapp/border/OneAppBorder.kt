package oneapp.border

/**
 * Thickness is a plain Int with no range check here, so zero or negative values pass through
 * unchanged.
 */
data class OneAppBorder(val thickness: Int, val type: BorderType)
