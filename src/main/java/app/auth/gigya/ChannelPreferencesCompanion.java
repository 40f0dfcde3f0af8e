package app.auth.gigya;

import core.codec.a_2;

public final class ChannelPreferencesCompanion {
    /**
     * Gives the codec serializer for the channel preferences type.
     */
    public final a_2 serializer() { return ChannelPreferencesSerializer.INSTANCE; }
}
