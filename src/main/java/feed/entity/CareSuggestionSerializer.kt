package feed.entity

import kotlinx.serialization.KSerializer

/** The serializer of [CareSuggestion] under the name the feed item data gives it (the generated one). */
object CareSuggestionSerializer : KSerializer<CareSuggestion> by CareSuggestion.serializer()
