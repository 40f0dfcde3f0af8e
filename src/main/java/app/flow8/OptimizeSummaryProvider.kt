/*
 * Builds user-facing lines that describe how an optimized recipe's settings differ from the
 * original recipe on one appliance. summarizeOptimization loads both settings summaries from the
 * recipe optimizer. It compares oven function, preheat, the first temperature and the first
 * duration, and turns each difference into a localized string through the label resolver.
 * describeDelta supplies the temperature and time lines. If nothing differs, or either load fails,
 * a single no-change line is returned.
 */
package app.flow8

import app.api.Keys
import app.api.TextKey
import app.checkout.models.CalneTecLoader
import app.connectivity2.LabelResolver
import app.hood.ModelHandlerFactory
import app.recipesummary.SummarySuccess
import app.connectivity2.resolveString
import appliance.oven.CavityUnknownKind
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import recipes.RecipeOptimizer

class OptimizeSummaryProvider(
    private val recipeRepo: RecipeOptimizer,
    private val dataSource: CalneTecLoader
) : KoinComponent {

    private val stringResolver: LabelResolver = get()

    suspend fun summarizeOptimization(applianceId: String, recipeId: String): List<String> {
        // The appliance model is loaded only to parameterize the model handler that labels oven
        // functions, and it is null when the load yields nothing.
        val appliance = dataSource.loadAppliance(applianceId).get()?.getModel()
        val recipeResult = recipeRepo.getRecipeSettings(applianceId, recipeId)
        val optimizeResult = recipeRepo.getOptimizedSettings(applianceId, recipeId)

        // Both results must be SummarySuccess. Any other result skips the comparison and falls
        // through to the single no-change line.
        if (recipeResult is SummarySuccess && optimizeResult is SummarySuccess) {
            val recipeSummary = recipeResult.summary
            val optimizedSummary = optimizeResult.summary

            val items = mutableListOf<String?>()

            // A function change formats the original and optimized function labels into one
            // generic body string.
            if (recipeSummary.ovenFunction != optimizedSummary.ovenFunction) {
                val modelHandler =
                    get<ModelHandlerFactory> { parametersOf(appliance) }.createHandler()
                val recipeCavity: CavityUnknownKind = recipeSummary.ovenFunction
                val recipeCavityName =
                    stringResolver.getString(modelHandler.createLabel(recipeCavity.getTitle()))
                val optimizedCavityName =
                    stringResolver.getString(modelHandler.createLabel(optimizedSummary.ovenFunction.getTitle()))
                val textKey =
                    Keys.textKey("Optimize_Function_Generic_Body")
                val formattedRecipeCavity =
                    stringResolver.getFormattedString(textKey, recipeCavityName, optimizedCavityName)
                items.add(formattedRecipeCavity)
            }

            // A line is added only when preheating is dropped. Adding preheat produces no line.
            if (recipeSummary.preheat && !optimizedSummary.preheat) {
                items.add(
                    stringResolver.resolveString("Optimize_NoPreheat_Body")
                )
            }

            // Only the first temperature is compared, and a missing entry counts as 0. For
            // example, an empty original list against an optimized 180 yields an increase of 180.
            val recipeTemp = recipeSummary.temperatures.getOrNull(DEFAULT_POSITION) ?: DEFAULT_VALUE.toFloat()
            val optimizedTemp =
                optimizedSummary.temperatures.getOrNull(DEFAULT_POSITION) ?: DEFAULT_VALUE.toFloat()
            items.add(
                describeDelta(
                    recipeTemp, optimizedTemp, Keys.textKey("Optimize_TemperatureLow_Generic_Body"),
                    Keys.textKey("Optimize_TemperatureHigh_Generic_Body")
                )
            )

            val recipeDuration = recipeSummary.durations.getOrNull(DEFAULT_POSITION) ?: DEFAULT_VALUE.toFloat()
            val optimizedDuration = optimizedSummary.durations.getOrNull(DEFAULT_POSITION) ?: DEFAULT_VALUE.toFloat()
            items.add(
                describeDelta(
                    recipeDuration, 
                    optimizedDuration, 
                    Keys.textKey("Optimize_Time_Decrease_Generic_Body"), 
                    Keys.textKey("Optimize_Time_Increase_Generic_Body")
                )
            )

            // describeDelta returns null for equal values, so those entries are dropped here. If
            // no line remains, the no-change text becomes the only item.
            val notNulls = items.filterNotNull()
            return notNulls.ifEmpty {
                listOf(stringResolver.resolveString("Optimize_NoChange_Body"))
            }
        }

        val textKeyFallback = Keys.textKey("Optimize_NoChange_Body")
        return listOf(stringResolver.getString(textKeyFallback))
    }

    /**
     * Chooses the decrease or increase key by the direction of the change and formats the positive
     * difference, truncated by toInt. Equal values return null. For example, 200 to 180.6 gives
     * 19.4, formatted as "19" with the decrease key.
     */
    fun describeDelta(
        originalValue: Float,
        modifiedValue: Float,
        decreaseKey: TextKey,
        increaseKey: TextKey
    ): String? {
        return when {
            modifiedValue < originalValue -> {
                val diff = (originalValue - modifiedValue).toInt()
                stringResolver.getFormattedString(decreaseKey, diff.toString())
            }
            modifiedValue > originalValue -> {
                val diff = (modifiedValue - originalValue).toInt()
                stringResolver.getFormattedString(increaseKey, diff.toString())
            }
            else -> null
        }
    }

    companion object {
        /**
         * Index of the temperature and duration entry that is compared, and the value used when
         * that entry is missing.
         */
        private const val DEFAULT_POSITION = 0
        private const val DEFAULT_VALUE = 0
    }
}
