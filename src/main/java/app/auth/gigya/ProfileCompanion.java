package app.auth.gigya;

import core.codec.a_2;

public final class ProfileCompanion {
    /**
     * Gives the codec serializer for the profile type.
     */
    public final a_2 serializer() { return ProfileSerializer.INSTANCE; }
}
