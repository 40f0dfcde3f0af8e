/*
 * Kotlin coroutine frame for RecipeSourceCollector.loadAndCollect. Each resume saves the incoming
 * value and re-enters loadAndCollect on the captured source, passing this frame.
 */
package app.recipe2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of RecipeSourceCollector.loadAndCollect. */
public final class RecipeLoadContinuation extends ContinuationImpl {
    /**
     * Only outside code assigns collector; neither the constructor nor invokeSuspend touches it.
     */
    public FlowCollector collector;
    public final RecipeSourceCollector source;
    public Object result;
    public int stateBits;

    public RecipeLoadContinuation(RecipeSourceCollector recipeSourceCollector, Continuation continuation) {
        super(continuation);
        this.source = recipeSourceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits and makes the value negative, so 2 becomes -2147483646.
        this.stateBits |= Integer.MIN_VALUE;
        return this.source.loadAndCollect(null, this);
    }
}
