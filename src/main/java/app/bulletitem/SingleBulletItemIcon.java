/*
 * Value type pairing a bullet item id with one icon resource name; two instances are equal only
 * when both the id and the name match, and hashing uses the same two fields.
 */
package app.bulletitem;

public final class SingleBulletItemIcon extends BulletItemIcon {
    public final int bulletItemId;
    public final String resourceName;

    public SingleBulletItemIcon(int bulletItemId2, String resourceName2) {
        this.bulletItemId = bulletItemId2;
        this.resourceName = resourceName2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleBulletItemIcon)) {
            return false;
        }
        SingleBulletItemIcon that = (SingleBulletItemIcon) other;
        if (this.bulletItemId != that.bulletItemId) {
            return false;
        }
        // resourceName must be non-null here, or equals throws a NullPointerException.
        if (!this.resourceName.equals(that.resourceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes id*31 plus the name hash; e.g. id 3 with name "a" gives 93 + 97 = 190.
        return (Integer.hashCode(this.bulletItemId) * 31) + this.resourceName.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleBulletItemIcon(bulletItemId=" + this.bulletItemId + ", resourceName=" + this.resourceName + ")";
    }
}
