/*
 * Each instance creates its own ValueSource over FeatureToggleUserSerializer.
 */
package timepicker;

import fieldspec.ValueSource;

public final class SelectionConfig {

    public final ValueSource selectionState = new ValueSource(FeatureToggleUserSerializer.INSTANCE);
}
