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
}
