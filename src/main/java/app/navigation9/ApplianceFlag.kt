package app.navigation9

import androidx.navigation.PopUpToBuilder

/**
 * The merged pop-up options lambda of the navigation callbacks; [kind] picks the branch.
 * Kind 7: the popped destinations keep their saved state, so that the start destination
 * (reached with restoreState) comes back as it was.
 */
class ApplianceFlag(private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        when (kind) {
            7 -> builder.saveState = true
            else -> throw IllegalArgumentException("unknown pop-up options kind $kind")
        }
    }
}
