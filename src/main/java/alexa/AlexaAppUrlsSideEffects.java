/*
 * A care-store effect that carries one text key as its message. Equality and hashing go by that
 * key, and the string form always reports success=false.
 */
package alexa;

import app.api.TextKey;
import app.wellbeing.reducer.CareStoreEffect;
import app.ui9.StringFormat;

public final class AlexaAppUrlsSideEffects implements CareStoreEffect {
    public final TextKey message;

    public AlexaAppUrlsSideEffects(TextKey message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlexaAppUrlsSideEffects)) {
            return false;
        }
        AlexaAppUrlsSideEffects o = (AlexaAppUrlsSideEffects) other;
        // On a non-null object this call has no effect, and the instanceof check above already
        // rules out null; message itself must be non-null here and in hashCode.
        o.getClass();
        if (!message.equals(o.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant term is Boolean.hashCode(false) * 31 = 1237 * 31 = 38347, so the hash is
        // 38347 plus the message's hash.
        int v = Boolean.hashCode(false) * 31;
        int v1 = message.hashCode();
        return v1 + v;
    }

    @Override
    public final String toString() {
        return StringFormat.appendWithSuffix(new StringBuilder("AlexaAppUrlsSideEffects(success=false, message="), message, ")");
    }
}
