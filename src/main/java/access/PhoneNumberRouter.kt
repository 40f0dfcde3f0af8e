package access

/**
 * The visibility private to the instance itself, stored and shown as "private_to_this": the other
 * private visibility that the package and the protected-and-package visibilities rank above (see
 * app.visibility).
 */
object PhoneNumberRouter : ScanStatus("private_to_this", false)
