package remote

/**
 * The screens a remote control step can open: the entries its callers name;
 * NotSet where a step opens none.
 */
enum class RemoteScreen {
    NotSet;

    companion object {
        /**
         * The screens a step can pick (every screen but NotSet); [hasMode] and [hasSettings] say
         * whether the unit has the mode and settings screens at all.
         */
        fun options(hasMode: Boolean, hasSettings: Boolean): List<RemoteScreen> =
            if (hasMode || hasSettings) entries.filter { it != NotSet } else emptyList()
    }
}
