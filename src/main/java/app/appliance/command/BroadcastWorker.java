/*
 * Parses the captured list once under the captured name, then hands the same parsed items to every
 * MetricsCollector held in the sender's pendingCommands map. It is a two-argument suspend lambda.
 * invoke clones it through create with the same list, name and sender, then runs the body at once
 * with Unit, so nothing suspends and the caller always gets Unit.
 */
package app.appliance.command;

import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import oneapp.providers.MetricParser;

public final class BroadcastWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList list;
    public final String name;
    public final CommandSender commandSender;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. Only the three captured values and the new continuation
        // carry over to the clone.
        return new BroadcastWorker(this.list, this.name, this.commandSender, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BroadcastWorker broadcastWorker = (BroadcastWorker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        broadcastWorker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // The map is iterated directly; pendingCommands is a concurrent map, so a change made
        // concurrently while this loop runs does not break it.
        Map map = this.commandSender.pendingCommands;
        MetricParser metricParser = MetricParser.INSTANCE;
        ArrayList arrayList = this.list;
        String str = this.name;
        // Parsing happens before the loop, so with an empty map the work is still done and simply
        // reaches no collector.
        ArrayList parsedItems = metricParser.parseItems(arrayList, str, false);
        // Each value is cast to MetricsCollector. A value of any other type throws
        // ClassCastException and stops delivery to the remaining entries.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ((MetricsCollector) entry.getValue()).addMetrics(str, parsedItems);
        }
        return Unit.INSTANCE;
    }

    public BroadcastWorker(ArrayList list, String name, CommandSender commandSender, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.name = name;
        this.commandSender = commandSender;
    }
}
