package app.injection;

import androidx.compose.runtime.Composer;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/**
 * The opening of an inlined koinInject in compiled composables: opens the lookup's group
 * ([lookupKey]), takes the current Koin scope of the composition and opens the group of the
 * remembered instance ([rememberKey]). The caller reads and remembers the instance and closes
 * both groups.
 */
public final class DependencyScope {
    private DependencyScope() {
    }

    public static Scope r(Composer composer, int lookupKey, Composer scopeComposer, int rememberKey) {
        composer.startReplaceGroup(lookupKey);
        Scope scope = KoinApplicationKt.currentKoinScope(scopeComposer, 0);
        scopeComposer.startReplaceGroup(rememberKey);
        return scope;
    }
}
