/*
 * Holds an analytics tracker, recipe data source, appliance lookup, appliance event tracker, label
 * resolver and two strings together, with no behavior of its own.
 */
package app.appliance24

import app.analytics.AnalyticsTracker
import app.checkout.models.ApplianceLookup
import app.connectivity2.LabelResolver
import app.recipes.ApplianceEventTracker
import app.recipes.RecipeDataSource

/**
 * The constructor is internal, so only this module can build one, and every field is a val that
 * stays fixed once set.
 */
class Logger internal constructor(
    val analyticsTracker: AnalyticsTracker,
    internal val recipeDataSource: RecipeDataSource,
    val applianceLookup: ApplianceLookup,
    val applianceEventTracker: ApplianceEventTracker,
    val logTag: LabelResolver,
    val text: String,
    val text2: String,
)
