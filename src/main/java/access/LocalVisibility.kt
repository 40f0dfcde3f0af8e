package access

/**
 * The visibility of a local declaration, stored and shown as "local": the protected-and-package
 * visibility has no order against it (see app.visibility).
 */
object LocalVisibility : ScanStatus("local", false)
