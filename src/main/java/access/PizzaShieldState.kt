package access

/**
 * The protected visibility, stored and shown as "protected": what the package and the
 * protected-and-package visibilities normalize to (see app.visibility).
 */
object PizzaShieldState : ScanStatus("protected", true)
