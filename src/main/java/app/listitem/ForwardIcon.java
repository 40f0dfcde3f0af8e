/*
 * A fixed, untinted icon whose equality, hash and text depend only on a notification-visibility
 * flag, which the constructor always sets to false.
 */
package app.listitem;

import format.helpers.DependencyScope;
import app.layout.Dimens;

public final class ForwardIcon extends BaseIcon {
    public final boolean isNotificationIconVisible;

    public ForwardIcon() {
        super(2131165767, null);
        Dimens dimens = Dimens.INSTANCE;
        this.isNotificationIconVisible = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForwardIcon)) {
            return false;
        }
        // Resource id and tint are not compared, so two ForwardIcon objects are equal when their
        // flags match, which here is every pair.
        return this.isNotificationIconVisible
            == ((ForwardIcon)obj).isNotificationIconVisible;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isNotificationIconVisible);
    }

    public final String toString() {
        return DependencyScope.appendAndClose(
            new StringBuilder("ForwardIcon(isNotificationIconVisible="),
            this.isNotificationIconVisible,
            ")"
        );
    }
}
