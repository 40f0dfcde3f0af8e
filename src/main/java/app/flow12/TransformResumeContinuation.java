/*
 * Continuation that holds the resumed result and label for TransformingCollector.a and calls back
 * into it with itself.
 */
package app.flow12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransformResumeContinuation extends ContinuationImpl {
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ TransformingCollector this$0;

    public TransformResumeContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set so the re-entered call is seen as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
