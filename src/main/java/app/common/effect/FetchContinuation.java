/*
 * Continuation state for the suspend function RoutinesScreens.fetch. It holds the locals saved
 * across suspension (the navigator and two appliances), the last result and the resume label. On
 * resumption it stores the result and calls fetch again with itself as the continuation.
 */
package app.common.effect;

import app.appliance.model.Appliance;
import app.screens2.RoutinesScreens;
import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;
import androidx.navigation.NavController;

public final class FetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public NavController navigator;
    public Appliance source;
    public appliance.oven.Appliance flow;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The real arguments are passed as null, so resuming relies on the state kept in this
        // object.
        return RoutinesScreens.fetch(null, null, this);
    }
}
