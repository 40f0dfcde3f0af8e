/*
 * Value type for a bullet item icon made of several resource names, with equality and hashing
 * taken only from that list.
 */
package app.bulletitem;

import java.util.List;

public final class MultipleBulletItemBottomIcons extends BulletItemIcon {
    /**
     * Stored as passed, so equals and hashCode follow its contents; changing the list after an
     * instance is used as a map key breaks lookups.
     */
    public final List<String> resourceNames;

    public MultipleBulletItemBottomIcons(List<String> resourceNames2) {
        this.resourceNames = resourceNames2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleBulletItemBottomIcons)) {
            return false;
        }
        MultipleBulletItemBottomIcons that = (MultipleBulletItemBottomIcons) other;
        if (!this.resourceNames.equals(that.resourceNames)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes a constant 2 with the list hash; e.g. an empty list hashes to 1, giving 2*31 + 1 =
        // 63.
        return (Integer.hashCode(2) * 31) + this.resourceNames.hashCode();
    }

    @Override
    public final String toString() {
        return "MultipleBulletItemBottomIcons(bulletItemId=2, resourceNames=" + this.resourceNames + ")";
    }
}
