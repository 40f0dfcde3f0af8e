/*
 * Immutable set of map scaling values in which resultingScale is derived once in the constructor
 * from the base, grid and iso scales, after bit flags in an int may swap in default base and iso
 * scales. Equality, hashing and text cover all five fields, including the derived one.
 */
package app.cleaning2;

public final class MapInteractorSettings {
    public final float baseScale;
    public final float marchingSquareGridScale;
    public final float marchingSquareObjectDiameter;
    public final float isoScale;
    public final float resultingScale;

    public MapInteractorSettings(float baseScale, float marchingSquareGridScale, float marchingSquareObjectDiameter, float isoScale, int defaults) {
        // bits 1 and 8 of defaults replace baseScale and isoScale with their default values
        if ((defaults & 1) != 0) {
            baseScale = 1000.0f;
        }
        if ((defaults & 8) != 0) {
            isoScale = 20.0f;
        }
        this.baseScale = baseScale;
        this.marchingSquareGridScale = marchingSquareGridScale;
        this.marchingSquareObjectDiameter = marchingSquareObjectDiameter;
        this.isoScale = isoScale;
        // Computed after the defaults are applied: with flags 25 (bits 1, 8, 16), base 1000, grid
        // 100 and iso 20 give 1000/100*20 = 200; a grid of 0 gives an infinite or NaN float
        // instead of an exception.
        this.resultingScale = (baseScale / marchingSquareGridScale) * isoScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapInteractorSettings)) {
            return false;
        }
        MapInteractorSettings other = (MapInteractorSettings) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.baseScale, other.baseScale) != 0 || Float.compare(this.marchingSquareGridScale, other.marchingSquareGridScale) != 0 || Float.compare(this.marchingSquareObjectDiameter, other.marchingSquareObjectDiameter) != 0 || Float.compare(this.isoScale, other.isoScale) != 0 || Float.compare(this.resultingScale, other.resultingScale) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.resultingScale) + (Float.hashCode(this.isoScale) + (Float.hashCode(this.marchingSquareObjectDiameter) + (Float.hashCode(this.marchingSquareGridScale) + Float.hashCode(this.baseScale) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZalbeLioInteractorSettings(baseScale=");
        sb.append(this.baseScale);
        sb.append(", marchingSquareGridScale=");
        sb.append(this.marchingSquareGridScale);
        sb.append(", marchingSquareObjectDiameter=");
        sb.append(this.marchingSquareObjectDiameter);
        sb.append(", isoScale=");
        sb.append(this.isoScale);
        sb.append(", resultingScale=");
        return sb.append(this.resultingScale).append(")").toString();
    }
}
