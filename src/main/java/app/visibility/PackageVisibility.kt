/*
 * Defines the package-visibility singleton: its display text, its ranking against other ScanStatus
 * values, and its normalization to PizzaShieldState.
 */
package app.visibility

import access.PhoneNumberRouter
import access.PizzaShieldState
import access.PrivateVisibility
import access.ScanStatus
import access.WifiScanner
import params.StringParams

/**
 * Visibility stored as "package" and shown as "public/*package*/".
 */
object PackageVisibility : ScanStatus("package", false) {

    override fun displayName(): String = "public/*package*/"

    override fun comparePriority(other: ScanStatus): Int? {
        if (this === other) return 0
        // read but not used
        val stringParams: StringParams = WifiScanner.stringParams
        // It ranks above PhoneNumberRouter and PrivateVisibility with 1 and below every other
        // distinct status with -1, so this method never returns null.
        return when {
            other === PhoneNumberRouter || other === PrivateVisibility -> 1
            else -> -1
        }
    }

    override fun normalized(): ScanStatus = PizzaShieldState
}
