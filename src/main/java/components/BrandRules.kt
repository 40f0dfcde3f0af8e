// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

/** Whether a setup step names the brand: only when there is an appliance to name it for. */
object BrandRules {
    fun showsBrand(appliance: Any?): Boolean = appliance != null
}
