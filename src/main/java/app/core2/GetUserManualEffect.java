/*
 * Care-store effect carrying a text key message, compared and hashed by that message alone.
 */
package app.core2;

import app.api.TextKey;

import app.wellbeing.reducer.CareStoreEffect;

public final class GetUserManualEffect implements CareStoreEffect {
    public final TextKey message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetUserManualEffect)) {
            return false;
        }
        GetUserManualEffect getUserManualEffect = (GetUserManualEffect) other;
        // message must be non-null, or this comparison throws a NullPointerException.
        if (this.message.equals(getUserManualEffect.message)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so every hash starts from 1237*31 and only the message
        // changes the result.
        return (Boolean.hashCode(false) * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "GetUserManualEffect(success=false, message=" + this.message + ")";
    }

    public GetUserManualEffect(TextKey message2) {
        this.message = message2;
    }
}
