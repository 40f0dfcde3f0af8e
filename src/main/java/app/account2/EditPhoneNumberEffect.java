/*
 * Carries the outcome of a phone-number edit to the UI as a store effect: a success flag and a
 * text key for the message, with value equality over both.
 */
package app.account2;

import app.api.TextKey;
import app.ui9.StringFormat;
import app.wellbeing.reducer.CareStoreEffect;

public final class EditPhoneNumberEffect implements CareStoreEffect {
    public final TextKey message;
    public final boolean success;
    public EditPhoneNumberEffect(final TextKey message, final boolean success) {
        this.success = success;
        this.message = message;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof EditPhoneNumberEffect)) return false;
        final EditPhoneNumberEffect that = (EditPhoneNumberEffect) other;
        if (this.success != that.success) return false;
        // message must be non-null here and in hashCode, or these calls throw
        // NullPointerException.
        if (!this.message.equals(that.message)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a success adds 1231 * 31 =
        // 38161 to the message hash.
        return (Boolean.hashCode(success) * 31) + message.hashCode();
    }
    @Override
    public final String toString() {
        return StringFormat.appendAndBuild(new StringBuilder("EditPhoneNumberEffect(success=").append(success).append(", message="), message, ")");
    }
}
