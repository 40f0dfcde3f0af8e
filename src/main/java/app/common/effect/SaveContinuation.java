/*
 * Continuation state for the suspend function RoutinesScreens.save. It holds the locals saved
 * across suspension (query, filter, flag, navigator, title and subtitle), the last result and the
 * resume label. On resumption it records the result and calls save again with itself as the
 * continuation.
 */
package app.common.effect;

import app.checkout.models.WelveViaTracker;
import app.screens2.RoutinesScreens;
import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;
import androidx.navigation.NavController;

public final class SaveContinuation extends ContinuationBase {
    public String query;
    public WelveViaTracker filter;
    public boolean flag;
    public Object result;
    public int labelState;
    public NavController navigator;
    public String title;
    public String subtitle;

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.labelState |= Integer.MIN_VALUE;
        // The real arguments are passed as null or false, so resuming relies on the values saved
        // in these fields.
        return RoutinesScreens.save(null, null, null, null, false, this);
    }
}
