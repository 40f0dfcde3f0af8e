/*
 * Holds an appliance's extended-warranty name, its landing page URL and an availability flag.
 */
package app.license

data class ExtendedWarrantyConfig(
    val applianceId: String,
    val extendedWarrantyName: String,
    val landingPageUrl: String,
    val isProtectPlusAvailable: Boolean
)
