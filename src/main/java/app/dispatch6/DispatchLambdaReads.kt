package app.dispatch6

import app.feed.model.FeedGuidelines
import app.feed.model.WeightGuideData

// What DispatchLambda's semantics kinds read of the tree's classes, under the names they use.

/** Kind 18: the weight guide is read out by its header. */
internal val WeightGuideData.label: String get() = headerText

/** Kind 19: a guideline is read out by its title and content. */
internal val FeedGuidelines.description: String get() = fullDescription

/** Kind 17: a hero bar item is read out by its content description. */
internal val ApplianceHeroBarItem.description: String get() = contentDescription
