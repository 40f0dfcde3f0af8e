/*
 * Resume state for LiveActivityAnalytics.logOpenEvents. When the awaited call completes,
 * ContinuationImpl runs invokeSuspend. That method records the value and calls logOpenEvents again
 * with this object, so the work continues from the fields held here.
 */
package analytics;

import prileno.data.entities.FeedItem;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public FeedItem entry;
    public Iterator iterator;
    public Object result;
    public final LiveActivityAnalytics this$0;

    public FlowCollectContinuation(LiveActivityAnalytics liveActivityAnalytics, Continuation completion) {
        super(completion);
        this.this$0 = liveActivityAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Setting the sign bit leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.logOpenEvents(null, this);
    }
}
