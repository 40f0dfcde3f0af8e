package app.features

import app.api.TextKey
import app.connectivity2.LabelResolver

/** A feature listed with its [icon] name and the key of its text. */
data class FeatureKey(val icon: String?, val labelKey: TextKey?) {
    /** The feature's text; [enabled] is the list's state and does not change the text. */
    fun label(labels: LabelResolver, enabled: Boolean): String = labels.label(labelKey)
}
