/*
 * An immutable set of purifier capabilities: the fan speed range and seven feature flags. equals
 * and hashCode both use all nine fields, so two instances with equal values are interchangeable as
 * map keys. toString prints the object under the name WellbeingPurifierCapabilities.
 */
package wellbeing;

public final class PurifierCapabilities {
    /**
     * minFanSpeed and maxFanSpeed bound the fan speed range; the constructor stores both as given
     * and does not check that min is no more than max.
     */
    public final int minFanSpeed;
    public final int maxFanSpeed;
    public final boolean hasVocSensor;
    public final boolean hasVocFilter;
    public final boolean hasIonizer;
    /**
     * This flag is stored separately from hasIonizer, and nothing in this class ties the two
     * together.
     */
    public final boolean canUserChangeIonizer;
    public final boolean hasHumidity;
    public final boolean hasTasks;
    public final boolean hasUVLight;

    public PurifierCapabilities(int minFanSpeed, int maxFanSpeed, boolean hasVocSensor, boolean hasVocFilter,
                                 boolean hasIonizer, boolean canUserChangeIonizer, boolean hasHumidity,
                                 boolean hasTasks, boolean hasUVLight) {
        this.minFanSpeed = minFanSpeed;
        this.maxFanSpeed = maxFanSpeed;
        this.hasVocSensor = hasVocSensor;
        this.hasVocFilter = hasVocFilter;
        this.hasIonizer = hasIonizer;
        this.canUserChangeIonizer = canUserChangeIonizer;
        this.hasHumidity = hasHumidity;
        this.hasTasks = hasTasks;
        this.hasUVLight = hasUVLight;
    }

    /**
     * The fan speed that a fan routine starts from, the lowest that these capabilities allow; the
     * name app.settings3.FanSettings reads it by (it seeds its stored speed with it, as the fan
     * speed screen falls back to minFanSpeed).
     */
    public final int getProductId() {
        return this.minFanSpeed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can make equals asymmetric.
        if (!(o instanceof PurifierCapabilities)) return false;
        PurifierCapabilities other = (PurifierCapabilities) o;
        if (this.minFanSpeed != other.minFanSpeed) return false;
        if (this.maxFanSpeed != other.maxFanSpeed) return false;
        if (this.hasVocSensor != other.hasVocSensor) return false;
        if (this.hasVocFilter != other.hasVocFilter) return false;
        if (this.hasIonizer != other.hasIonizer) return false;
        if (this.canUserChangeIonizer != other.canUserChangeIonizer) return false;
        if (this.hasHumidity != other.hasHumidity) return false;
        if (this.hasTasks != other.hasTasks) return false;
        if (this.hasUVLight != other.hasUVLight) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in field order; for example, min 1 and max 3 give
        // 1*31+3 = 34 before the flags are added. Boolean.hashCode gives 1231 for true and 1237
        // for false, and overflow wraps silently, which is harmless.
        int result = Integer.hashCode(this.minFanSpeed);
        result = result * 31 + Integer.hashCode(this.maxFanSpeed);
        result = result * 31 + Boolean.hashCode(this.hasVocSensor);
        result = result * 31 + Boolean.hashCode(this.hasVocFilter);
        result = result * 31 + Boolean.hashCode(this.hasIonizer);
        result = result * 31 + Boolean.hashCode(this.canUserChangeIonizer);
        result = result * 31 + Boolean.hashCode(this.hasHumidity);
        result = result * 31 + Boolean.hashCode(this.hasTasks);
        result = result * 31 + Boolean.hashCode(this.hasUVLight);
        return result;
    }

    @Override
    public final String toString() {
        // The printed prefix differs from the class name, so searches in logs must look for
        // "WellbeingPurifierCapabilities(".
        StringBuilder sb = new StringBuilder("WellbeingPurifierCapabilities(minFanSpeed=");
        sb.append(this.minFanSpeed).append(", maxFanSpeed=").append(this.maxFanSpeed);
        sb.append(", hasVocSensor=").append(this.hasVocSensor);
        sb.append(", hasVocFilter=").append(this.hasVocFilter);
        sb.append(", hasIonizer=").append(this.hasIonizer);
        sb.append(", canUserChangeIonizer=").append(this.canUserChangeIonizer);
        sb.append(", hasHumidity=").append(this.hasHumidity);
        sb.append(", hasTasks=").append(this.hasTasks);
        sb.append(", hasUVLight=").append(this.hasUVLight).append(")");
        return sb.toString();
    }
}
