package app.coldstorage

/**
 * The durations a food program task can be set to, as the fridge's food program description
 * gives them ([FoodProgramDescription.durationMax], [FoodProgramDescription.durationStep]).
 */
typealias DurationLimits = FoodProgramDescription

