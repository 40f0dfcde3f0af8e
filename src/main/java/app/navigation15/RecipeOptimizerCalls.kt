package app.navigation15

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.cooking.GarnoRiaRepository
import app.screens2.getCookingModeTitle as cookingModeIcon
import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import market.Market

/*
 * The calls of the recipe optimizer view model in the form it makes them, each handing on to the
 * tree's own function.
 */

/** The cavity of the name [name] (as [CavityPosition.fromName]: SINGLE when null or unknown). */
fun CavityPosition.Companion.toName(name: String?): CavityPosition = CavityPosition.fromName(name)

/** [key]'s text with its one [variable] filled in. */
fun LabelResolver.getFormattedString(key: TextKey?, variable: String): String = getFormattedString(key, *arrayOf(variable))

/** The icon of the cooking mode [mode] for [market] and the oven model [applianceModelName]. */
fun getCookingModeTitle(mode: CavityUnknownKind, market: Market, applianceModelName: String?): Int =
    mode.cookingModeIcon(market, applianceModelName)

/**
 * Logs the optimiser overlay [action] for the oven [applianceId] with the recipe's cooking mode
 * [payload], through the repository's fetchOptimiser (no conversion factors, no file name).
 */
suspend fun GarnoRiaRepository.fetchOptimiser(
    applianceId: String,
    action: OptimiserSettingsOverlay,
    payload: String,
): Any? = fetchOptimiser(applianceId, action, payload, emptyList<Any?>(), "")
