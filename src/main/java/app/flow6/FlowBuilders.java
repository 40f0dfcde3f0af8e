/*
 * Wraps an upstream Flow so that collecting it first wraps the downstream collector in an adapter
 * chosen by variant, then collects upstream into that adapter. Variants 0, 1 and 2 use
 * SuspendLambdaDispatcher with different fixed int arguments. Variant 3 uses ResumeDispatcher, and
 * any other value uses ApplianceLambda. FlowFactory chains several of these in its pipeline.
 */
package app.flow6;

import app.coroutine3.ResumeDispatcher;
import app.dispatch.SuspendLambdaDispatcher;
import app.appliance.ui3.ApplianceLambda;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBuilders implements Flow {

    public final int variant;
    public final Flow upstream;

    /**
     * Nothing checks the variant's range; an unknown value such as 7 falls through to the default
     * adapter instead of failing.
     */
    public FlowBuilders(Flow flowSource, int i) {
        this.variant = i;
        this.upstream = flowSource;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                SuspendLambdaDispatcher suspendLambdaDispatcher = new SuspendLambdaDispatcher(flowCollector, 24);
                Object objCollect = this.upstream.collect(suspendLambdaDispatcher, continuation);
                // If upstream suspends, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends too. Any other completion is reported as Unit, and
                // upstream's own result is dropped.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                SuspendLambdaDispatcher suspendLambdaDispatcher2 = new SuspendLambdaDispatcher(flowCollector, 25);
                Object objCollect2 = this.upstream.collect(suspendLambdaDispatcher2, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                SuspendLambdaDispatcher suspendLambdaDispatcher3 = new SuspendLambdaDispatcher(flowCollector, 27);
                Object objCollect3 = this.upstream.collect(suspendLambdaDispatcher3, continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            case 3:
                ResumeDispatcher resumeDispatcher = new ResumeDispatcher(flowCollector, 2);
                Object objCollect4 = this.upstream.collect(resumeDispatcher, continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
            default:
                ApplianceLambda applianceLambda = new ApplianceLambda(flowCollector, 21);
                Object objCollect5 = this.upstream.collect(applianceLambda, continuation);
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : Unit.INSTANCE;
        }
    }
}
