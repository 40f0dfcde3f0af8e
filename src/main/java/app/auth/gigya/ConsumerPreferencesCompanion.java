package app.auth.gigya;

import core.codec.a_2;

public final class ConsumerPreferencesCompanion {
    /**
     * Gives the codec serializer for the consumer preferences type.
     */
    public final a_2 serializer() { return ConsumerPreferencesSerializer.INSTANCE; }
}
