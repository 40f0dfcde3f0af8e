package app.auth.gigya;

import core.codec.a_2;

public final class IsConsentGrantedCompanion {
    /**
     * Gives the codec serializer for the consent-granted type.
     */
    public final a_2 serializer() { return IsConsentGrantedSerializer.INSTANCE; }
}
