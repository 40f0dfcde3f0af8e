package app.auth.gigya;

import core.codec.a_2;

public final class EmailSubscriptionCompanion {
    /**
     * Gives the codec serializer for the email subscription type.
     */
    public final a_2 serializer() { return EmailSubscriptionSerializer.INSTANCE; }
}
