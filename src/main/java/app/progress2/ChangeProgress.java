/*
 * Event whose loadingButton is fixed to null, so all instances are equal and share one hash.
 */
package app.progress2;

import commands.CommandType;

import app.events.Event;

public final class ChangeProgress extends Event {
    public final CommandType loadingButton = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeProgress)) {
            return false;
        }
        ChangeProgress changeProgress = (ChangeProgress) other;
        // Reference comparison; both sides are null, so this is true for any two instances.
        if (this.loadingButton == changeProgress.loadingButton) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false);
        CommandType commandType = this.loadingButton;
        // With loadingButton null, this is 1237*31 + 0 = 38347 for every instance.
        return (result * 31) + (commandType == null ? 0 : commandType.hashCode());
    }

    @Override
    public final String toString() {
        return "ChangeProgress(progress=false, loadingButton=" + this.loadingButton + ")";
    }
}
