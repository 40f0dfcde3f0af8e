/*
 * Event ending provisioning, with a flag telling whether the home screen is updated;
 * MockEffectHandler hands it whole to UpdateHomeScreenEffect. Equality and hash use only the flag,
 * and toString gives, for example, "ProvisioningEnd(updateHomeScreen=true)".
 */
package app.care.debugmenu;

import app.events.Event;

public final class ProvisioningEnd extends Event {
    public final boolean updateHomeScreen;

    public ProvisioningEnd(boolean updateHomeScreen) {
        this.updateHomeScreen = updateHomeScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvisioningEnd)) {
            return false;
        }
        return this.updateHomeScreen == ((ProvisioningEnd) obj).updateHomeScreen;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.updateHomeScreen);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ProvisioningEnd(updateHomeScreen=").append(this.updateHomeScreen).append(")").toString();
    }
}
