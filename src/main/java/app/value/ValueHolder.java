/*
 * Immutable wrapper around a single OvenController reference.
 */
package app.value;

import app.loader.OvenController;

public final class ValueHolder {
    public final OvenController value;

    public ValueHolder(OvenController ovenController) {
        this.value = ovenController;
    }
}
