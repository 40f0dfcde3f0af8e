package app.feed7

import kotlinx.serialization.KSerializer

/** The generated serializer of [FeedMacroComponent], under the name the companion holders give it. */
object FeedMacroComponentSerializer : KSerializer<FeedMacroComponent> by FeedMacroComponent.serializer()
