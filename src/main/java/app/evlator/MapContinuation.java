package app.evlator;

import app.appliance.model.Appliance;

/**
 * Keeps the appliance being mapped while mapAppliance is suspended.
 */
public final class MapContinuation extends vA.c_2 {
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public Object result;
    public final EvlaTor owner;

    public MapContinuation(EvlaTor owner, vA.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so mapAppliance reuses this frame and its saved
        // appliance.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapAppliance(null, null, this);
    }
}
