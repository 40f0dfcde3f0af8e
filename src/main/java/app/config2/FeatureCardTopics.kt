package app.config2

/**
 * The mass push events whose feed entry opens with a refresh callback: the feature cards'
 * keys ([AppFeatureKeys.featureKeys]).
 */
object FeatureCardTopics {
    @Suppress("UNCHECKED_CAST")
    val eventNames: List<String> get() = AppFeatureKeys.featureKeys as List<String>
}
