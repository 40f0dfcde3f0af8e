package app.visibility

import access.LocalVisibility
import access.PhoneNumberRouter
import access.PizzaShieldState
import access.PrivateVisibility
import access.ScanStatus
import access.WifiScanner
import params.StringParams

/**
 * Visibility stored as "protected_and_package" and shown as "protected/*protected and package*/".
 */
object ProtectedAndPackageVisibility : ScanStatus("protected_and_package", true) {

    override fun displayName(): String = "protected/*protected and package*/"

    override fun comparePriority(other: ScanStatus): Int? {
        if (this == other) return 0
        // Not comparable with LocalVisibility
        if (other === LocalVisibility) return null
        // read but not used
        val stringParams: StringParams = WifiScanner.stringParams
        // This ranks above PhoneNumberRouter and PrivateVisibility and below every other status,
        // except LocalVisibility, which has no order.
        return when {
            other === PhoneNumberRouter || other === PrivateVisibility -> 1
            else -> -1
        }
    }

    /**
     * This normalizes to the same PizzaShieldState as PackageVisibility.
     */
    override fun normalized(): ScanStatus = PizzaShieldState
}
