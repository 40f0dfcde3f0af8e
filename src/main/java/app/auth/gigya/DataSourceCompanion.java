package app.auth.gigya;

import core.codec.a_2;

public final class DataSourceCompanion {
    /**
     * Gives the codec serializer for the data source type.
     */
    public final a_2 serializer() { return DataSourceSerializer.INSTANCE; }
}
