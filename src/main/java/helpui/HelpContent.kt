package helpui

import app.help.HelpAction

/** The help shown for a help action: the action and the key of its title text. */
data class HelpContent(
    val action: HelpAction,
    val titleKey: String,
) {
    companion object {
        /** The help of [action]; its title key is the action's name. */
        @JvmStatic
        fun forAction(action: HelpAction): HelpContent = HelpContent(action, action.name)
    }
}
