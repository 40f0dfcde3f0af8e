package app.feed.model

/**
 * One row of the overload guide (the shape app/care/CareWasherDryerResources.kt
 * builds, beside [FeedGuidelines]): a [weight] and the laundry item that weighs it ([label]).
 */
data class FeedGuidelines2(val weight: String, val label: String)
