package access

/**
 * The private visibility, stored and shown as "private": one of the two private visibilities that
 * the package and the protected-and-package visibilities rank above (see app.visibility).
 */
object PrivateVisibility : ScanStatus("private", false)
