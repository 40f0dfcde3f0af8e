package review

/**
 * The state of a recipe review (app.ui11.RecipeReviewUi.RecipeReview): seen only in casts and
 * parameters, no members.
 */
open class ReviewState
