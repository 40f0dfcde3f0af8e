package eventparams

/** Where a tap on an appliance of the home list leads. */
object ApplianceDestinations {
    /** The route of [appliance]'s menu; null (stay on the list) when there is no appliance. [context] tells nothing more yet. */
    fun destinationFor(appliance: Any?, context: Any?): String? = if (appliance != null) "appliance_menu" else null
}
