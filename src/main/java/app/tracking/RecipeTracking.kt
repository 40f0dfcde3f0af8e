package app.tracking

import app.analytics.CookingEvent
import app.recipes.ApplianceEventTracker
import appliance.cooking.ui.CookingEntryEvent
import appliance.oven.OvenStatus

/**
 * Reports a recipe event ([cookingEvent], the cooking entry event of the same name) of [appliance]
 * for the recipe [labelName], [duration] being the recipe's time.
 */
fun ApplianceEventTracker.sendRecipe(appliance: OvenStatus, cookingEvent: CookingEvent, labelName: String, duration: Int) =
    trackEvent(appliance, CookingEntryEvent.valueOf(cookingEvent.name), labelName, duration, null, null, null)
