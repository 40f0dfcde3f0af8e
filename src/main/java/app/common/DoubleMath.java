package app.common;

import androidx.compose.runtime.Composer;
import app.injection.DependencyScope;
import app.runtime.StateFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

/**
 * Steps that hand-compiled composables share: s closes the defaults group that the composable's
 * startDefaults opened and opens an inlined koinInject (as DependencyScope.r), B closes one replace group, opens the next and compares an instance, h
 * sets a node value and opens a group to read its remembered value, q reads the current time.
 */
public final class DoubleMath {
    private DoubleMath() {
    }

    public static Scope s(Composer composer, int lookupKey, Composer scopeComposer, int rememberKey) {
        composer.endDefaults();
        return DependencyScope.r(composer, lookupKey, scopeComposer, rememberKey);
    }

    public static boolean B(Composer composer, boolean unused, int key, Object instance) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(instance);
    }

    public static <N, V> Object h(Composer composer, V value, Function2<N, V, Unit> setter, int key) {
        StateFactory.Y(setter, value, composer);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** The current instant; [what] names the call for the failure message. */
    public static java.time.Instant q(String what) {
        java.time.Instant now = java.time.Instant.now();
        if (now == null) {
            throw new NullPointerException(what + " must not be null");
        }
        return now;
    }
}
