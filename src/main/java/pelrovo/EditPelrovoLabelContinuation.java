/*
 * Resume state for a suspended editLabel call, which keeps the delivered result and re-enters the
 * use case, passing itself as continuation.
 */
package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.EditPelrovoLabelUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditPelrovoLabelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditPelrovoLabelUseCase useCase;

    public EditPelrovoLabelContinuation(EditPelrovoLabelUseCase useCase, Continuation $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resume while leaving the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.editLabel(null, this);
    }
}
