package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime's state and effect calls in the compiled form that hand-compiled composables
 * call: R is mutableStateOf, Y is Updater.set, y is StateFlow.collectAsState and f is
 * LaunchedEffect with one key.
 */
public final class StateFactory {
    private StateFactory() {
    }

    /** mutableStateOf(value, policy). */
    public static <T> MutableState<T> R(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** Updater.set: writes [value] into the current node through [setter] when it differs from the remembered one. */
    public static <N, V> void Y(Function2<N, V, Unit> setter, V value, Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** collectAsState(context); bit 1 of [mask] leaves the context at its default (the composition's own). */
    public static <T> Value<T> y(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return new Value<>(SnapshotStateKt.collectAsState(flow, ctx, composer, changed & 14, 0));
    }

    /** LaunchedEffect(key, block). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Function2 block, Object key, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2<Object, Continuation<? super Unit>, Object>) block, composer, 0);
    }

    /** A collected state; getValue reads its current value. */
    public static final class Value<T> {
        private final State<T> state;

        Value(State<T> state) {
            this.state = state;
        }

        public T getValue() {
            return state.getValue();
        }
    }
}
