/*
 * Meat and fish drawer item with a fixed Temperature pair and fixed text keys, where only the
 * setpoint x varies per instance. Equality, hash code and text form all rest on x alone.
 */
package app.coldstorage;

import app.api.Keys;
import app.filter.Temperature;

public final class MeatFishDrawer extends TasteItem {
    /**
     * The setpoint, passed to TasteItem and kept here for getTemperature, equals and hashCode.
     */
    public final double x;

    public MeatFishDrawer(double x) {
        super(new Temperature(1, 34), Keys.keyOf("ColdStorage_MultiChillDrawer_0_Header"),
                Keys.keyOf("ColdStorage_MultiChillDrawer_1_Body"), x);
        this.x = x;
    }

    @Override
    public final double getTemperature() {
        return this.x;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MeatFishDrawer)) {
            return false;
        }
        MeatFishDrawer other = (MeatFishDrawer)object;

        // Double.compare makes two NaN setpoints equal and keeps 0.0 and -0.0 apart, matching
        // Double.hashCode below.
        return Double.compare(this.x, other.x) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.x);
    }

    @Override
    public final String toString() {
        return "MeatFish(realTemperature=" + this.x + ')';
    }
}
