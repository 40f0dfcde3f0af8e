package floorplan;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;

/** The argument checks at the top of a plain (not sliding) route's content lambda. */
public final class FloatingPlan {
    private FloatingPlan() {
    }

    /** Reads the changed flags and checks that the route's scope and back stack entry are given. */
    public static void checkArgs(Number changed, Object scope, String scopeName, NavBackStackEntry entry, String entryName) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(entry, entryName);
    }
}
