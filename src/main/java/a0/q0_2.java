package a0;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;

/**
 * The compiled forms of compose-animation's transition functions that the hand copy of
 * AnimatedContent (app/ui10/AnimatedContentKt.kt) calls: Kotlin compiled with the Compose plugin
 * cannot call a composable in its compiled form, Java can.
 */
public final class q0_2 {
    private q0_2() {
    }

    /** updateTransition(targetState, label): the transition to [targetState]. */
    public static <S> Transition<S> c(S targetState, String label, Composer composer, int changed) {
        return TransitionKt.updateTransition(targetState, label, composer, changed, 0);
    }

    /** createDeferredAnimation(typeConverter, label) of [transition]. */
    public static <S, T, V extends AnimationVector> Transition<S>.DeferredAnimation<T, V> a(
            Transition<S> transition, TwoWayConverter<T, V> typeConverter, String label, Composer composer, int changed, int defaults) {
        return TransitionKt.createDeferredAnimation(transition, typeConverter, label, composer, changed, defaults);
    }
}
