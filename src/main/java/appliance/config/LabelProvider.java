package appliance.config;

import app.api.TextKey;
import app.connectivity2.LabelResolver;

/**
 * Gives the care screens' label builders the resolver of the app's texts (CareLabelFormatter
 * holds one; CareRepositoryProvider resolves it lazily through Koin).
 */
public interface LabelProvider {
    LabelResolver getResolver();

    /** The text of [key] in the app's language, as the resolver gives it. */
    default String getString(TextKey key) {
        return getResolver().getString(key);
    }
}
