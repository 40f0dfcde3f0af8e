package shared

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import android.os.Bundle

/**
 * Checks and group steps that the written-out (compiled-form) navigation bodies make: the
 * arguments a destination body is given, the remember groups it walks through, and the branch
 * that no case matched.
 */
object ComposeChecks {
    /**
     * Checks the arguments of a destination body: its scope ([scopeName]) and back stack entry
     * ([entryName]) must be there; [changed] is the body's change mask, not read here.
     */
    fun checkDestinationArgs(changed: Number, scope: Any?, scopeName: String, entry: NavBackStackEntry?, entryName: String) {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(entry) { "Parameter specified as non-null is null: $entryName" }
    }

    /** The arguments of the destination's back stack entry, after [checkDestinationArgs]. */
    fun destinationArguments(changed: Number, scope: Any?, scopeName: String, entry: NavBackStackEntry?, entryName: String): Bundle? {
        checkDestinationArgs(changed, scope, scopeName, entry, entryName)
        return entry?.arguments
    }

    /**
     * Closes the current replace group and opens the next one ([key]); true when [value] is
     * another instance than the one this slot saw last (or when [force] is set).
     */
    fun nextGroupChanged(key: Int, value: Any?, composer: Composer, force: Boolean): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value) || force
    }

    /**
     * The error of a `when` that no branch matched: its group ([key]) is opened and closed so the
     * slot table stays balanced, and the error is returned for the caller to throw.
     */
    fun missingBranch(key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
