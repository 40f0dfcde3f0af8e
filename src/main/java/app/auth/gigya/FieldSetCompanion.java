package app.auth.gigya;

import core.codec.a_2;

public final class FieldSetCompanion {
    /**
     * Returns PreferencesSerializer, which the name FieldSet does not suggest.
     */
    public final a_2 serializer() { return PreferencesSerializer.INSTANCE; }
}
