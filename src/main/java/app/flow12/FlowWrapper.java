package app.flow12;

import aC.i_2;

import aC.j;

import DA.k_2;

import pA.C_2;

/**
 * Wraps source, and index picks the TransformingCollector mode: 0 selects mode 0, and any other
 * value selects mode 1.
 */
public final class FlowWrapper implements i_2 {
    public final int index;
    public final i_2 source;
    public final k_2 transform;

    public FlowWrapper(i_2 flow, k_2 function1, int i) {
        this.index = i;
        this.source = flow;
        this.transform = function1;
    }

    @Override
    public final Object b(j flowCollector, tA.c_2 continuation) {
        switch (this.index) {
            case 0:
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, this.transform, 0);
                Object collect = this.source.b(transformingCollector, continuation);
                // The suspend marker is passed upward unchanged; any other completion is reported
                // as C_2.a.
                return collect == uA.a_2.COROUTINE_SUSPENDED ? collect : C_2.a;
            default:
                TransformingCollector transformingCollector2 = new TransformingCollector(flowCollector, this.transform, 1);
                Object collect2 = this.source.b(transformingCollector2, continuation);
                return collect2 == uA.a_2.COROUTINE_SUSPENDED ? collect2 : C_2.a;
        }
    }
}
