package parser;

import android.os.BaseBundle;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared steps of the compiled route content lambdas: the argument checks at the top of each
 * route's body and the step from one remembered-lambda group to the next.
 */
public final class ParserContext {
    private ParserContext() {
    }

    /** Reads the changed flags and checks that the route's scope and back stack entry are given. */
    public static void validateArgs(Number changed, Object scope, String scopeName, NavBackStackEntry entry, String entryName) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(entry, entryName);
    }

    /** As {@link #validateArgs}, then gives the back stack entry's arguments (null without any). */
    public static BaseBundle argumentsOf(Number changed, Object scope, String scopeName, NavBackStackEntry entry, String entryName) {
        validateArgs(changed, scope, scopeName, entry, entryName);
        return entry.getArguments();
    }

    /**
     * Closes the current replace group, opens the next one under [key] and tells whether [value]
     * changed since the last composition (or [force] is set).
     */
    public static boolean nextGroupChanged(int key, Object value, Composer composer, boolean force) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(value) || force;
    }
}
