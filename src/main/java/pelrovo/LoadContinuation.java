package pelrovo;

import app.appliance.ui3.ApplianceSource;

public final class LoadContinuation extends vA.c_2 {
    public Object result;
    public int label;
    public final ApplianceSource source;

    public LoadContinuation(ApplianceSource source, tA.c_2 $completion) {
        super($completion);
        this.source = source;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sign bit on label signals a resume into source.load with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
