package app.evlator;

import app.appliance.model.Appliance;
import java.util.List;

/**
 * Keeps the appliance and the partly collected list while collectApplianceList is suspended.
 */
public final class ListCollectContinuation extends vA.c_2 {
    public Object result;
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public List items;
    public final EvlaTor owner;

    public ListCollectContinuation(EvlaTor owner, vA.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so collectApplianceList reuses this frame and
        // its saved list.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectApplianceList(null, null, this);
    }
}
