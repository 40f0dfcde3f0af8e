/*
 * Suspend lambda that, when run, picks the air purifiers out of a HeartBeatingAppliances action.
 * If any match and heartbeat is enabled in the device's core state, it starts the heartbeat timer
 * on the host's scope with a CheckConnectionState holding that list. invoke makes a fresh copy
 * through create, with the same action, state and host, and runs its body at once. The body has no
 * suspension point and returns Unit.
 */
package app.appliance32;

import app.care.debugmenu.AppState;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.appliance.model.Appliance;
import app.appliance.model.CalneTec;
import app.appliance23.AdminPortalLookup;
import portal.AdminPortalType;
import app.wellbeing.reducer.Action;
import timer.TimerStarter;

public final class AirPurifierHeartbeatSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Action state;
    public final AppState device;
    public final ApplianceActionController host;

    public AirPurifierHeartbeatSuspend(Action state, AppState device, Continuation continuation, ApplianceActionController host) {
        super(2, continuation);
        this.state = state;
        this.device = device;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector argument is cast but not kept, because create copies only the three
        // captured fields into the new instance.
        AirPurifierHeartbeatSuspend airPurifierHeartbeatSuspend = (AirPurifierHeartbeatSuspend) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        airPurifierHeartbeatSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AirPurifierHeartbeatSuspend(this.state, this.device, continuation, this.host);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // state must be a HeartBeatingAppliances, or this cast throws ClassCastException. A null
        // appliances list leaves arrayList null, which skips both the filtering and the timer.
        Iterable appliances = ((HeartBeatingAppliances) this.state).appliances;
        ArrayList arrayList = appliances != null ? new ArrayList() : null;
        if (appliances != null) {
            // Keep only air purifiers, identified by their admin portal type.
            for (Object obj2 : appliances) {
                CalneTec calneTec = ((Appliance) obj2).getInfo();
                // Missing info or a missing portal name becomes an empty string, so the lookup is
                // never handed null.
                String portalName = calneTec != null ? calneTec.portalName : null;
                if (portalName == null) {
                    portalName = "";
                }
                AdminPortalType portalType = AdminPortalLookup.findByAdminPortalName(portalName);
                if (portalType == AdminPortalType.AIR_PURIFIER || portalType == AdminPortalType.MULTI_AIR_PURIFIER) {
                    arrayList.add(obj2);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // The list is checked first, so the heartbeat flag is read only when at least one purifier
        // matched. An empty or null list starts nothing.
        if (arrayList != null && !arrayList.isEmpty() && this.device.coreState.heartBeat.enabled) {
            TimerStarter.startTimer(this.host.scope, "HEART_BEATING_TIMER_ID", 60, new CheckConnectionState(arrayList), 0, null, null, 56);
        }
        return unit;
    }
}
