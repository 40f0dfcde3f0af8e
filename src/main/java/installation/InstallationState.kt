// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package installation

import app.api.TextKey

/** The installation confirmation screen: the installation [type], the option chosen as [input], its [illustration]. */
data class InstallationState(val type: InstallationType, val input: Any? = null, val illustration: Int? = null)

/** A kind of installation: its title, formatted from the chosen input, and its description. */
interface InstallationType {
    fun title(): (Any?) -> Any?
    fun description(): TextKey?
}
