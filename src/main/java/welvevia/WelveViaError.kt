package welvevia

import app.support.OneError

/**
 * The errors of the assisted-cooking config tree that app.data.DestinationResolver reports. No file
 * gives their codes: each is its name (placeholder), like WelveViaErrorKind's.
 */
object WelveViaError {
    /** No NAVIGATION node of the tree holds the destination. */
    @JvmField
    val NOT_FOUND: OneError = OneError("NOT_FOUND")
}
