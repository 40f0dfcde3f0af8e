/*
 * Wraps one PncId string as an immutable value with data-class equality.
 */
package app.setup

data class DeltaBarCodeCalneTec(val PncId: String)
