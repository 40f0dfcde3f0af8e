package app.auth.gigya;

import core.codec.a_2;

public final class ConsentItemCompanion {
    /**
     * Gives the codec serializer for the consent item type.
     */
    public final a_2 serializer() { return ConsentItemSerializer.INSTANCE; }
}
