package app.helpers

import app.hood.Hood

/** Texts of a hood's home card. */
object HoodTexts {
    /** The hood's name. */
    fun title(hood: Hood): String = hood.name

    /** The code of the service error the hood reports, empty when none. */
    fun errorCode(hood: Hood): String = hood.serviceErrorCode ?: ""
}
