/*
 * Wraps one OvenController in a final field set once at construction.
 */
package appliance.programs;

import app.loader.OvenController;

public final class Holder {
    public final OvenController flow;

    public Holder(OvenController flow) {
        this.flow = flow;
    }
}
