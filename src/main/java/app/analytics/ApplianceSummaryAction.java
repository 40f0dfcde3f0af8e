/*
 * Runs as the body of a flow and, when the triggering action carries an appliance list, publishes
 * three user-property events through the factory's TrackingDispatcher: the appliance total, the
 * non-empty type codes joined into one string, and the model names joined into one string. create
 * copies the action into a new instance bound to the flow's collector, invoke runs that copy, and
 * invokeSuspend does all the work without suspending. For an action of any other kind no event is
 * sent.
 */
package app.analytics;

import app.appliance.model.Appliance;
import app.connectivity2.TrackingDispatcher;
import app.connectivity2.TrackingEventType;
import app.websocket.ItemListHolder;
import app.wellbeing.reducer.Action2;

import collections.CollectionUtils;
import collections.CollectionUtils2;
import kotlin.collections.EmptyList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import app.analytics.AnalyticsEvent;

import util.maps.DependencyScope;

/**
 * Reports the number, codes and models of the listed appliances as analytics user properties.
 */
public final class ApplianceSummaryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the flow collector passed in, before invokeSuspend runs on that copy.
     */
    public Object item;
    public final Action2 source;
    /**
     * The factory that built this action; only its store field is read here, to send the three
     * events.
     */
    public final AnalyticsEffectFactory collector;

    public ApplianceSummaryAction(Action2 source, AnalyticsEffectFactory collector2, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.collector = collector2;
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Works on a fresh copy made by create, so this instance's fields are never overwritten;
        // the copy's own result is dropped and Unit is returned.
        ApplianceSummaryAction applianceSummaryAction = (ApplianceSummaryAction) create((FlowCollector) flowCollector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        applianceSummaryAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object flowCollector, Continuation continuation) {
        ApplianceSummaryAction applianceSummaryAction = new ApplianceSummaryAction(this.source, this.collector, continuation);
        applianceSummaryAction.item = flowCollector;
        return applianceSummaryAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        FlowCollector flowCollector = (FlowCollector) this.item;
        Action2 source = this.source;
        // Only an ItemListHolder carries appliances; for any other action the method returns Unit
        // without sending events.
        if (source instanceof ItemListHolder) {
            ItemListHolder holder = (ItemListHolder) source;
            List appliances = holder.getAppliances();
            // EmptyList is the fallback for both codes and models when the holder's list is null,
            // so each event still gets a joined string.
            Object models = EmptyList.INSTANCE;
            Object codes;
            if (appliances != null) {
                Iterable iterable = (Iterable) appliances;
                ArrayList allCodes = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
                for (Appliance appliance : (Iterable<Appliance>) iterable) {
                    // Every appliance's type code is collected first, then only the non-empty
                    // codes are kept; for example, codes A, empty and B leave A and B.
                    allCodes.add(appliance.getType().getCode());
                }
                ArrayList nonEmptyCodes = new ArrayList<>();
                codes = nonEmptyCodes;
                for (Object code : allCodes) {
                    if (((String) code).length() > 0) {
                        nonEmptyCodes.add(code);
                    }
                }
            } else {
                codes = models;
            }
            // The list is fetched a second time here; its size, not the filtered code count, gives
            // the total, so three appliances with one empty code report a total of 3 but only two
            // codes.
            List list = holder.getAppliances();
            if (list != null) {
                Iterable iterable = (Iterable) list;
                ArrayList arrayList2 = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
                for (Appliance appliance : (Iterable<Appliance>) iterable) {
                    // Model names are kept unfiltered, one per appliance, in list order.
                    arrayList2.add(appliance.definition().modelName());
                }
                models = arrayList2;
            }
            AnalyticsEffectFactory analyticsEffectFactory = this.collector;
            TrackingDispatcher store = analyticsEffectFactory.store;
            // A null list reports a total of 0.
            int total = list != null ? list.size() : 0;
            TrackingEventType eventType = TrackingEventType.UserProperty;
            // All three events use TrackingEventType.UserProperty and go out in the order total,
            // codes, models, each named the same as the property it carries.
            store.sendEvent(new AnalyticsEvent("TOTAL_APPLIANCES", DependencyScope.propertyOf("TOTAL_APPLIANCES", String.valueOf(total)), eventType));
            AnalyticsEvent codeEvent = new AnalyticsEvent("APPLIANCE_CODE",
                    DependencyScope.propertyOf("APPLIANCE_CODE", CollectionUtils.joinToString((Iterable) codes, null, null, null, null, 63)), eventType);
            TrackingDispatcher store2 = analyticsEffectFactory.store;
            store2.sendEvent(codeEvent);
            store2.sendEvent(new AnalyticsEvent("APPLIANCE_MODEL",
                    DependencyScope.propertyOf("APPLIANCE_MODEL", CollectionUtils.joinToString((Iterable) models, null, null, null, null, 63)), eventType));
        }
        return Unit.INSTANCE;
    }
}
