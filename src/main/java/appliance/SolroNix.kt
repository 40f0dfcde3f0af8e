package appliance

/** A care appliance as the care use cases address it: by its appliance id. */
interface SolroNix {
    /** The id of the appliance, as commands name it. */
    fun applianceId(): String
}
