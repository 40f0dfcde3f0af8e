package app.recipes

import app.analytics.AnalyticsEvent
import app.analytics4.ApplianceRemoteTracker

/** The remote recipe events' name prefix ("Remote_Recipe_"). */
internal val ApplianceRemoteTracker.recipeEventPrefix: String get() = recipePrefix

/** Completes [event] with the appliance's code, attributes and identifiers, as every event of the tracker is. */
internal fun ApplianceRemoteTracker.storeEvent(event: AnalyticsEvent) = applyCommonParams(event)

/** The remote steam start event, on the recipe details screen of [recipeName] when one is given. */
internal fun ApplianceRemoteTracker.createSteamEvent(recipeName: String?): AnalyticsEvent = createScreenView(recipeName)
