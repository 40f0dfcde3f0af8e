package app.feed7

import kotlinx.serialization.KSerializer

/** The generated serializer of [FeedRootLayout], under the name the companion holders give it. */
object FeedRootLayoutSerializer : KSerializer<FeedRootLayout> by FeedRootLayout.serializer()
