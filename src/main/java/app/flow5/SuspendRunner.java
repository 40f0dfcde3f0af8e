package app.flow5;

import aC.j;
import app.remote.ActionRouter;

public final class SuspendRunner extends vA.c_2 {
    public Object result;
    public final ActionRouter router;
    public int label;
    public j collector;

    public SuspendRunner(ActionRouter router, tA.c_2 continuation) {
        super(continuation);
        this.router = router;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so the dispatch call reuses it instead
        // of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is ignored on resume; the state in this frame carries the call
        // forward.
        return this.router.dispatch(null, this);
    }
}
