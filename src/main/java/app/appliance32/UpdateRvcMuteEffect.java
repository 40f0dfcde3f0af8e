/*
 * Store effect carrying only a text key message. Equality and hashing depend on message alone, and
 * a null message makes them throw.
 */
package app.appliance32;

import app.api.TextKey;
import app.wellbeing.reducer.CareStoreEffect;
import app.ui9.StringFormat;

public final class UpdateRvcMuteEffect implements CareStoreEffect {
    public final TextKey message;

    public UpdateRvcMuteEffect(TextKey message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateRvcMuteEffect) && this.message.equals(((UpdateRvcMuteEffect) obj).message);
    }

    // The success flag is always false for this effect.
    @Override
    public final int hashCode() {
        // Adds the constant 1237 * 31 = 38347 to the message hash, so the result differs from
        // message.hashCode() by a fixed amount.
        return this.message.hashCode() + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("UpdateRvcMuteEffect(success=false, message="), this.message, ")");
    }
}
