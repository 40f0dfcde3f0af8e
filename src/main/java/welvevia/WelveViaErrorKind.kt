package welvevia

import app.support.OneError

/** The known kinds of error of the welvevia settings, by type name. */
object WelveViaErrorKind {
    @JvmField
    val FIRST: OneError = OneError("FIRST")

    @JvmField
    val SECOND: OneError = OneError("SECOND")
}
