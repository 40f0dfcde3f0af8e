package app.config2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AppFeatureKeys {
    /**
     * Feature keys are matched as exact strings, so renaming either literal changes which flag is
     * read.
     */
    public static final List featureKeys = CollectionsKt.listOf("GoogleHomeEnabledV2", "AlexaFeedEnabledV2");
    /** The mass-push events that open their feature card feed entry (app.appliance.nav.EventCollector): the feature keys. */
    public static final List featureCardActivitySupportedTopics = featureKeys;

}
