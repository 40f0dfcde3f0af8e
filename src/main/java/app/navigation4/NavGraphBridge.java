package app.navigation4;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

/**
 * The library composables as NavGraphLambda calls them, in their compiled form with the Composer
 * (Kotlin compiled with the Compose plugin cannot make such calls, Java can); each hands on to
 * adapters.ComposeBridge unchanged, with no changed flags.
 */
public final class NavGraphBridge {
    private NavGraphBridge() {
    }

    /** Koin's scope of the current composition. */
    public static Scope currentKoinScope(Composer composer) {
        return ComposeBridge.currentKoinScope(composer, 0);
    }

    /** Runs [block] while the caller is in the composition, again whenever [key] changes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void LaunchedEffect(Function2 block, Object key, Composer composer) {
        ComposeBridge.LaunchedEffect(key, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object>) block, composer, 0);
    }
}
