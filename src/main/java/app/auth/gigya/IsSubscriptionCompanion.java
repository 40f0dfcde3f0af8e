package app.auth.gigya;

import core.codec.a_2;

public final class IsSubscriptionCompanion {
    /**
     * Gives the codec serializer for the subscription type.
     */
    public final a_2 serializer() { return IsSubscriptionSerializer.INSTANCE; }
}
