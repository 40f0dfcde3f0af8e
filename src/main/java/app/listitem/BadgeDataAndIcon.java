/*
 * Pairs a BaseIcon with an active flag for a badge. Equality and hashing use both fields, so two
 * badges match only when their flags and icons are equal.
 */
package app.listitem;

import app.animation2.HashUtils;
import screens2.IconBase;

public final class BadgeDataAndIcon extends IconBase {
    public final boolean isActive;
    public final BaseIcon icon;

    public BadgeDataAndIcon(BaseIcon baseIcon) {
        // The only constructor always sets the flag to true, so every instance built through it is
        // active.
        this.isActive = true;
        this.icon = baseIcon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeDataAndIcon)) {
            return false;
        }
        BadgeDataAndIcon badgeDataAndIcon = (BadgeDataAndIcon)obj;
        if (this.isActive != badgeDataAndIcon.isActive) {
            return false;
        }
        return this.icon.equals(badgeDataAndIcon.icon);
    }

    public final int hashCode() {
        return this.icon.hashCode() + HashUtils.mixBoolean(696058117, this.isActive, 31);
    }

    public final String toString() {
        // The text value in this output is fixed and not read from any field.
        return "BadgeDataAndIcon(text=Invited, isActive=" + this.isActive + ", icon=" + this.icon + ")";
    }
}
