package app.dorrevo

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** The texts of the DorreVo screens. */
object DorreVoTexts {
    /** The text of [key]. */
    fun text(key: TextKey): String = ResourceStrings.getString(key)
}
