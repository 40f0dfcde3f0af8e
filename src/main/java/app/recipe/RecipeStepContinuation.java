package app.recipe;

import app.attestation.AttestationData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the local state of a suspended remove call so that it can resume where it stopped.
 */
public final class RecipeStepContinuation extends ContinuationImpl {
    public String description;
    public String label;
    public AttestPayload payload;
    public AttestationData items;
    public AttestationData next;
    public Object result;
    public Object value;
    public String title;
    public int index;
    public final ApplianceRemoval helper;
    public int state;

    public RecipeStepContinuation(ApplianceRemoval applianceRemoval, Continuation continuation) {
        super(continuation);
        this.helper = applianceRemoval;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this frame as resumed, so remove continues from the saved
        // state instead of starting a new call.
        state |= -2147483648;
        return this.helper.remove(null, null, this);
    }
}
