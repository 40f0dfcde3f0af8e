/*
 * Kotlin coroutine frame for RecipeSourceCollector.collect. invokeSuspend saves the resume value
 * and calls collect again on the captured source with this frame and a null collector argument.
 */
package app.recipe2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of RecipeSourceCollector.collect. */
public final class RecipeCollectContinuation extends ContinuationImpl {
    /**
     * Nothing in this class assigns collector; only outside code sets it.
     */
    public FlowCollector collector;
    public final RecipeSourceCollector source;
    public Object result;
    public int stateBits;

    public RecipeCollectContinuation(RecipeSourceCollector recipeSourceCollector, Continuation continuation) {
        super(continuation);
        this.source = recipeSourceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so a state of 1 becomes -2147483647.
        this.stateBits |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
