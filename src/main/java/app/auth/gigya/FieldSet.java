package app.auth.gigya;

import kotlinx.serialization.Serializable;

@Serializable
public final class FieldSet {
    public static final FieldSetCompanion Companion = new FieldSetCompanion();

    public ChannelPreferences primary;
    public ChannelPreferences secondary;
    public ChannelPreferences tertiary;
    public ChannelPreferences quaternary;
    public ConsentItem extra;

    /** The serializer of this type (what its companion gives), for callers that name it on the class. */
    public static kotlinx.serialization.KSerializer<FieldSet> serializer() {
        return PreferencesSerializer.INSTANCE;
    }
}
