/*
 * Runs a one-shot coroutine that asks for a robot's initial room data when the page first appears.
 * invoke builds a new instance through create and runs invokeSuspend at once. The body never
 * suspends, so it finishes before invoke returns. onInitialLoad fires only when the robot's dock
 * status has entries, the active item exists with a non-null id and no items, and edit mode is
 * off.
 */
package app.lorlator;

import cleaning.ApplianceWrapper;
import cleaning.DockStatus;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.map.ActiveItem;

public final class PageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplianceWrapper robot;
    public final ActiveItem totalRooms;
    public final boolean editModeActive;
    public final Function2 onInitialLoad;

    public PageLoadCoroutine(ApplianceWrapper robot, ActiveItem totalRooms, boolean editModeActive,
            Function2 onInitialLoad, Continuation continuation) {
        // Arity 2 matches the two-argument Function2 interface this lambda implements.
        super(2, continuation);
        this.robot = robot;
        this.totalRooms = totalRooms;
        this.editModeActive = editModeActive;
        this.onInitialLoad = onInitialLoad;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A new instance for each call keeps the stored values but binds them to the given
        // continuation, so separate launches do not share coroutine state.
        PageLoadCoroutine coroutine = (PageLoadCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        boolean editModeActive = this.editModeActive;
        Function2 onInitialLoad = this.onInitialLoad;
        return new PageLoadCoroutine(robot, totalRooms, editModeActive, onInitialLoad, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any check runs.
        ResultKt.throwOnFailure(result);
        ApplianceWrapper robot = this.robot;
        DockStatus dockStatus = robot.dockStatus;
        if (dockStatus != null) {
            List entries = dockStatus.entries;
            // An empty entries list counts the same as a missing one, so a dock status with no
            // entries never starts a load.
            if (entries != null && kotlin.collections.CollectionsKt.any((Iterable) entries)) {
                ActiveItem totalRooms = this.totalRooms;
                if (totalRooms != null) {
                    Collection items = (Collection) totalRooms.items;
                    // Load only when nothing is shown yet and the user is not editing
                    if ((items == null || items.isEmpty()) && !editModeActive) {
                        Number id = totalRooms.id;
                        if (id != null) {
                            int intValue = id.intValue();
                            String robotId = robot.id;
                            Integer integer = new Integer(intValue);
                            // For example, an item with id 7 and an empty items collection,
                            // outside edit mode, calls onInitialLoad(robot.id, 7).
                            onInitialLoad.invoke(robotId, integer);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
