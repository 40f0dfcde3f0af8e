/*
 * Command to reset an appliance's filter lifetime, with a progress callback.
 */
package app.appliance32

data class ResetFilterLifetime2(override val applianceId: String, val progress: (Float) -> Unit) : ApplianceIdCommand() {
    override fun toString(): String = "ResetFilterLifetime(applianceId=$applianceId, progress=$progress)"
}
