/*
 * Holds one FeatureToggleManager, set once by the constructor and read through value.
 */
package app.coroutines;

import app.connectivity2.FeatureToggleManager;

public final class SourceHolder {

    public final FeatureToggleManager value;

    public SourceHolder(FeatureToggleManager source) {
        this.value = source;
    }
}
