/*
 * Holds a map's extent in meters and its size in pixels as final fields, with field-wise equality.
 * equals compares the pixel sizes as ints and each meter bound with Float.compare. Under
 * Float.compare NaN matches NaN, and 0.0f differs from -0.0f.
 */
package app.map;

import app.ui9.StringFormat;
import app.animation2.HashUtils;

public final class MapSizeInfo {

    public final float maxXMeters;
    public final float maxYMeters;
    public final float minXMeters;
    public final float minYMeters;
    public final int sizeXPixels;
    public final int sizeYPixels;

    /**
     * Arguments come meter bounds first, then pixel sizes. This is the reverse of the order that
     * equals, hashCode and toString use.
     */
    public MapSizeInfo(float minXMeters, float minYMeters, float maxXMeters, float maxYMeters, int sizeXPixels, int sizeYPixels) {
        this.sizeXPixels = sizeXPixels;
        this.sizeYPixels = sizeYPixels;
        this.minXMeters = minXMeters;
        this.minYMeters = minYMeters;
        this.maxXMeters = maxXMeters;
        this.maxYMeters = maxYMeters;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapSizeInfo)) {
            return false;
        }
        MapSizeInfo mapSizeInfo = (MapSizeInfo) obj;
        if (this.sizeXPixels != mapSizeInfo.sizeXPixels) {
            return false;
        }
        if (this.sizeYPixels != mapSizeInfo.sizeYPixels) {
            return false;
        }
        if (Float.compare(this.minXMeters, mapSizeInfo.minXMeters) != 0) {
            return false;
        }
        if (Float.compare(this.minYMeters, mapSizeInfo.minYMeters) != 0) {
            return false;
        }
        if (Float.compare(this.maxXMeters, mapSizeInfo.maxXMeters) != 0) {
            return false;
        }
        return Float.compare(this.maxYMeters, mapSizeInfo.maxYMeters) == 0;
    }

    public int hashCode() {
        // Folds the fields through HashUtils in the same order as equals. It starts from the hash
        // of sizeXPixels times 31 and adds Float.hashCode(maxYMeters) last.
        return Float.hashCode(this.maxYMeters) + HashUtils.hashFloat(this.maxXMeters, HashUtils.hashFloat(this.minYMeters, HashUtils.hashFloat(this.minXMeters, HashUtils.hashInt(this.sizeYPixels, Integer.hashCode(this.sizeXPixels) * 31, 31), 31), 31), 31);
    }

    public String toString() {
        int sizeX = this.sizeXPixels;
        int sizeY = this.sizeYPixels;
        float minX = this.minXMeters;
        float minY = this.minYMeters;
        float maxX = this.maxXMeters;
        float maxY = this.maxYMeters;
        StringBuilder sb = new StringBuilder("MapSizeInfo(sizeXPixels=");
        sb.append(sizeX);
        sb.append(", sizeYPixels=");
        sb.append(sizeY);
        sb.append(", minXMeters=");
        sb.append(minX);
        sb.append(", minYMeters=");
        sb.append(minY);
        sb.append(", maxXMeters=");
        sb.append(maxX);
        sb.append(", maxYMeters=");
        // Hands maxYMeters and the closing parenthesis to StringFormat.finish to complete the
        // text.
        return StringFormat.finish(")", sb, maxY);
    }
}
