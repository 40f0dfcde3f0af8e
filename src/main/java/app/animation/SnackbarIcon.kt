package app.animation

import app.R
import app.design.IconSource

/** The icons a snackbar may show before its message. */
object SnackbarIcon {
    /** The warning sign. */
    @JvmField
    val Warning: IconSource = IconSource(R.drawable.ic_warning)
}
