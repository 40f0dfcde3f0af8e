/*
 * Builds a flow of page props by joining an appliance flow with a pelrovo action flow. build takes
 * the appliance flow from ApplianceFlowFactory, passes it through FlowBuilders variant 0, and
 * drops consecutive items whose key, chosen by ModuleInitializer(18), repeats. map is the
 * FlowMapper entry point and delegates to build, and getKoin gives access to the global Koin
 * container.
 */
package app.flow6;

import app.zallemex.FlowCoroutine;
import app.care.timeline.MidaLorViewModel;
import app.zallemex.SuspendDispatcher;
import app.navigation9.ModuleInitializer;
import app.di4.ServiceFactory;
import app.screens2.AirQualityComponents;
import pelrovo.ObservePelrovoAction;
import app.flow12.FlowMapper;

import care2.ApplianceFlowFactory;
import flowmerge.FlowMerge;


import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlin.LazyKt;

public final class FlowFactory implements FlowMapper, KoinComponent {

    public final ApplianceFlowFactory flowFactory;
    public final ObservePelrovoAction observePelrovoAction;
    public final Object lazyValue;

    public FlowFactory(ApplianceFlowFactory applianceFlowFactory, ObservePelrovoAction observePelrovoAction) {
        this.flowFactory = applianceFlowFactory;
        this.observePelrovoAction = observePelrovoAction;
        // The lazy value is created on first access and only once, and concurrent first readers
        // synchronize on one lock.
        this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(this, 24));
    }

    /**
     * The unit argument is not read; createFlow always receives Unit.INSTANCE.
     */
    public final Flow build(Unit unit) {
        Flow combinedFlow = FlowKt.distinctUntilChangedBy(new FlowBuilders(this.flowFactory.createFlow(Unit.INSTANCE), 0), new ModuleInitializer(18));
        // The pelrovo flow, with argument false, goes through variant 2, then a dispatcher and a
        // mapper, then variant 1, before it is merged with the appliance flow and mapped again.
        return AirQualityComponents.toPageProps(new FlowMerge(combinedFlow, new FlowBuilders(AirQualityComponents.toPageProps(new SuspendDispatcher(4, new FlowBuilders(this.observePelrovoAction.observePelrovo(false), 2)), new ModuleInitializer(20)), 1), new FlowCoroutine(new MidaLorViewModel(), 3), 3), new ModuleInitializer(19));
    }

    @Override
    public final Flow map(Object obj) {
        // A non-Unit argument fails the cast with ClassCastException before build runs.
        return build((Unit) obj);
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
