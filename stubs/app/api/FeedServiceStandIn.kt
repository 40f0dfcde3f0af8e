// Stand-in, not app code: the feed's cloud service (app.api.FeedService), which is not rebuilt here.
// The code calls none of its members (the interface declares none); the feed item screen only takes
// it from Koin, so this answers nothing.
package app.api

/** The feed's cloud service in a run without the cloud. */
object FeedServiceStandIn : FeedService
