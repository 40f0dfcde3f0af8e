/*
 * Links an appliance id to the URL of its warranty terms and conditions.
 */
package app.license

data class WarrantyTermsAndConditions(
    val applianceId: String,
    val url: String
)
