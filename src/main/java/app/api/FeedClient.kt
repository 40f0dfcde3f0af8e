package app.api

import app.auth.network.AuthApiClient

/**
 * The feed's cloud service (FeedService), over the app's client at the configured base address. The
 * interface declares no call and the code makes none; the feed item screen only takes it from Koin.
 */
class FeedClient(@Suppress("unused") private val client: AuthApiClient) : FeedService
