package cleaning

/**
 * Action of a robot's station: empty the dustbin, wash or dry the mop. [value] is the text sent
 * to the robot.
 */
enum class DesiredSelfClean(private val value: String) {
    Idle("idle"),
    EmptyDustbin("emptyDustbin"),
    WashMop("washMop"),
    DryMop("dryMop");

    fun value(): String = value

    companion object {
        /** The actions that can be asked of the station; mop care only while a mop is attached. */
        fun options(mopAttached: Boolean): List<DesiredSelfClean> =
            if (mopAttached) listOf(EmptyDustbin, WashMop, DryMop) else listOf(EmptyDustbin)

        fun from(value: String?): DesiredSelfClean =
            entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: Idle
    }
}
