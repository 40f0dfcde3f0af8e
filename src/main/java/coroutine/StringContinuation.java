package coroutine;

import vA.c_2;

/**
 * Resume state for ApplianceRepository.fetchApplianceImage across suspension points.
 */
public final class StringContinuation extends c_2 {
    public int label;
    public ApplianceRepository context;
    public Object result;
    public String text;
    public final ApplianceRepository owner;

    public StringContinuation(ApplianceRepository applianceRepository, c_2 continuation) {
        super(continuation);
        this.owner = applianceRepository;
    }

    @Override
    public final Object s(Object value) {
        this.result = value;
        // The sign bit flags resumption, so fetchApplianceImage continues from label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return ApplianceRepository.fetchApplianceImage(this.owner, null, this);
    }
}
