/*
 * Store effect carrying a text key message and a success flag. The constructor takes message
 * first, then success. equals and hashCode use both fields, and a null message makes them throw.
 */
package app.appliance32;

import app.api.TextKey;
import app.wellbeing.reducer.CareStoreEffect;
import app.ui9.StringFormat;

public final class UpdateRvcLanguageEffect implements CareStoreEffect {
    public final boolean success;
    public final TextKey message;

    public UpdateRvcLanguageEffect(TextKey message, boolean success) {
        this.success = success;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateRvcLanguageEffect) && this.success == ((UpdateRvcLanguageEffect) obj).success && this.message.equals(((UpdateRvcLanguageEffect) obj).message);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the flag's hash plus the message hash. For success true that is
        // 1231 * 31 = 38161, plus the message hash.
        return this.message.hashCode() + (Boolean.hashCode(this.success) * 31);
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("UpdateRvcLanguageEffect(success=").append(this.success).append(", message="), this.message, ")");
    }
}
