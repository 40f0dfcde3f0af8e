package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Feature areas. Reordering them changes ordinal values.
 */
public enum FeatureArea {
    General,
    Provisioning,
    Wellbeing,
    Care,
    Taste,
    ConsumerAccount,
    FederationApi,
    CDI;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    FeatureArea() {
    }
}
