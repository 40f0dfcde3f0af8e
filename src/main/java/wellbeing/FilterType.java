/*
 * Lists filter types, each tied to the text key of its description.
 */
package wellbeing;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    /**
     * NotSet has no description key, so getDescription returns null for it and callers must allow
     * for that.
     */
    NotSet(null),
    Clean(Keys.keyOf("ParticleFilter_Clean_Fuji")),
    Care(Keys.keyOf("ParticleFilter_Care_Description_Body")),
    Fresh(Keys.keyOf("VOCFilter_Fresh_Description_Body")),
    Breathe(Keys.keyOf("PollenFilter_Desc_Fuji"));
    
    private final TextKey description;
    private static final EnumEntries<FilterType> entries = EnumEntriesKt.enumEntries(values());
    
    private FilterType(TextKey description) {
        this.description = description;
    }
    
    public final TextKey getDescription() {
        return this.description;
    }

}
