package pelrovo;

import app.appliance24.StateCollector;

public final class StepContinuation extends vA.c_2 {
    public Object result;
    public int label;
    public final StateCollector useCase;

    public StepContinuation(StateCollector useCase, tA.c_2 $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // Setting label's sign bit marks resumption before collect is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.collect(null, this);
    }
}
