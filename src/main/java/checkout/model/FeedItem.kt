package checkout.model

/** Seen only as a parameter type (app/serialization/ModelAdapter.kt); it declares nothing of its own. */
class FeedItem
