/*
 * Flow that wraps a source flow and routes each collection through a TransformingCollector built
 * with the stored transform; index selects the collector's mode.
 */
package app.flow12;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;




public final class FlowWrapper implements Flow {
    public final int index;
    public final Flow source;
    public final Function1 transform;

    public FlowWrapper(Flow flow, Function1 function1, int i) {
        this.index = i;
        this.source = flow;
        this.transform = function1;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.index) {
            // Index 0 builds the collector in mode 0; every other index, say 5, falls to default
            // and uses mode 1.
            case 0:
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, this.transform, 0);
                // Collection reuses the caller's continuation, so the source may suspend this call
                // directly.
                Object collect = this.source.collect(transformingCollector, continuation);
                // The suspend marker is passed upward unchanged; any other completion is reported
                // as Unit.INSTANCE.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // Same steps as case 0, differing only in the mode passed to
                // TransformingCollector.
                TransformingCollector transformingCollector2 = new TransformingCollector(flowCollector, this.transform, 1);
                Object collect2 = this.source.collect(transformingCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
