package app.navigation

/**
 * The navigation state in the shape that app.logging6.BaseCommandHandler reads
 * (beside [NavigationState]): the appliance shown, the [current] screen, the back [stack] and
 * whether the last move replaced part of the stack.
 */
data class NavigationState2(
    val applianceIdentifier: String? = null,
    val current: ScreenState? = null,
    val stack: List<*> = emptyList<Any?>(),
    val replaced: Boolean = false,
) {
    companion object {
        /**
         * The compiled copy of the other version's 24-field state: positions 2 to 4 (appliance,
         * screen, stack) are taken where [defaults] marks them given, and position 10 (replaced)
         * always; the other positions are fields that no file here reads.
         */
        @JvmStatic
        fun copyOf(
            state: NavigationState2, p0: Any?, p1: Any?, applianceIdentifier: String?, current: ScreenState?, stack: List<*>?,
            p5: Boolean, p6: Boolean, p7: Boolean, p8: Boolean, p9: Long, replaced: Boolean, p11: Any?, p12: Any?, p13: Any?,
            p14: Boolean, p15: Boolean, p16: Any?, p17: Boolean, p18: Boolean, p19: Boolean, p20: Boolean, p21: Boolean,
            p22: Boolean, p23: Boolean, defaults: Int,
        ): NavigationState2 = NavigationState2(
            if (defaults and (1 shl 2) != 0) state.applianceIdentifier else applianceIdentifier,
            if (defaults and (1 shl 3) != 0) state.current else current,
            if (defaults and (1 shl 4) != 0 || stack == null) state.stack else stack,
            replaced,
        )
    }
}
