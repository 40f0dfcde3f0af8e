package app.auth.gigya;

import core.codec.a_2;

public final class ConflictingAccountCompanion {
    /**
     * Gives the codec serializer for the conflicting account type.
     */
    public final a_2 serializer() { return ConflictingAccountSerializer.INSTANCE; }
}
