package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase;

public final class ChangeTankModeContinuation extends vA.c_2 {
    public Object result;
    public int label;
    public final ChangeTankModeUseCase useCase;

    public ChangeTankModeContinuation(ChangeTankModeUseCase useCase, tA.c_2 $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, then changeTankMode is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.changeTankMode(null, this);
    }
}
