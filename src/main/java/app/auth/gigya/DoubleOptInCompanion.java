package app.auth.gigya;

import core.codec.a_2;

public final class DoubleOptInCompanion {
    /**
     * Gives the codec serializer for the double opt-in type.
     */
    public final a_2 serializer() { return DoubleOptInSerializer.INSTANCE; }
}
