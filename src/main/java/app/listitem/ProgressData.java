/*
 * Wraps a single float progress value as a list item part with value equality.
 */
package app.listitem;

import screens2.ListItemPart;

public final class ProgressData extends ListItemPart {
    public final float progress;

    public ProgressData(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressData)) {
            return false;
        }
        ProgressData progressData = (ProgressData)obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // Float.hashCode follows the same rule, so equal objects always hash alike.
        return Float.compare(this.progress, progressData.progress) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    public final String toString() {
        return "ProgressData(progress=" + this.progress + ")";
    }
}
