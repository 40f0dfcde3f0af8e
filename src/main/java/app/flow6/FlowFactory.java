package app.flow6;

import app.zallemex.FlowCoroutine;
import app.zallemex.SuspendDispatcher;
import app.navigation9.ModuleInitializer;
import app.di4.ServiceFactory;
import app.screens2.AirQualityComponents;
import app.screens2.SettingsScreens3;
import pelrovo.ObservePelrovoAction;
import app.flow12.FlowMapper;

import care2.ApplianceFlowFactory;
import flowmerge.FlowMerge;

import aC.g;
import aC.s_2;
import aC.u_2;

import P9.b_2;

import gE.a_2;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlin.LazyKt;

/**
 * Builds a combined appliance flow, and lazily creates a Koin-backed service on first use.
 */
public final class FlowFactory implements FlowMapper, a_2 {

    public final ApplianceFlowFactory flowFactory;
    public final ObservePelrovoAction observePelrovoAction;
    public final Object lazyValue;

    public FlowFactory(ApplianceFlowFactory applianceFlowFactory, ObservePelrovoAction observePelrovoAction) {
        this.flowFactory = applianceFlowFactory;
        this.observePelrovoAction = observePelrovoAction;
        // SYNCHRONIZED means the factory runs at most once, even when several threads access it.
        this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(this, 24));
    }

    public final Flow build(Unit unit) {
        // The appliance flow is adapted by variant 0 and then combined with a mapper.
        g combinedFlow = s_2.g(new FlowBuilders((u_2) this.flowFactory.createFlow(Unit.INSTANCE), 0), new ModuleInitializer(18), s_2.b);
        // The pelrovo flow, with argument false, goes through variant 2, then a dispatcher and a
        // mapper, then variant 1, before it is merged with the appliance flow and mapped again.
        return AirQualityComponents.toPageProps(new FlowMerge(combinedFlow, new FlowBuilders(AirQualityComponents.toPageProps(new SuspendDispatcher(4, new FlowBuilders(this.observePelrovoAction.observePelrovo(false), 2)), new ModuleInitializer(20)), 1), new FlowCoroutine(this, null, 3), 3), new ModuleInitializer(19));
    }

    @Override
    public final Flow map(Object obj) {
        return build((Unit) obj);
    }

    @Override
    public final b_2 v0() {
        return SettingsScreens3.getKoin();
    }
}
