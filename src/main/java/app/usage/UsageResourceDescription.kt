/*
 * One labelled amount row, with optional units and accessibility text.
 */
package app.usage

data class UsageResourceDescription(
    val resourceName: String,
    val amount: String,
    val units: String,
    val accessibilityLabel: String,
) {
    /**
     * Units and accessibility label are left as empty strings.
     */
    constructor(resourceName: String, amount: String) : this(resourceName, amount, "", "")
}
