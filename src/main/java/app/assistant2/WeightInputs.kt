/*
 * Converts between a program's weight and its target duration, using the weight and duration
 * limits of a WeightAutomatic. computeWeightRange maps a chosen weight to a duration, and
 * ProgramDispatcher.sendProgram sends that duration. toWeightInput maps the duration read from an
 * oven cavity back to a weight. The two linear maps are inverses up to rounding, so a weight that
 * was sent comes back as about the same weight. No state is kept between calls.
 */
package app.assistant2

import appliance.oven.OvenCavity
import app.oven.entity.WeightAutomatic
import welvevia.WeightRange
import kotlin.math.roundToInt

class WeightInputs {

    constructor()

    /**
     * The form the Koin definition builds it in (FactoryDispatcher definition 20); the computations
     * keep no state, so the two dependencies are not kept.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") stub: app.placeholder.EmptyStub,
        @Suppress("UNUSED_PARAMETER") source: placeholder.PlaceholderSource,
    ) : this()

    companion object {
        // Returns the first entry, or null when the list is null or empty.
        fun firstEntry(weightAutomatics: List<WeightAutomatic>?): WeightAutomatic? {
            return weightAutomatics?.filterIsInstance<WeightAutomatic>()?.firstOrNull()
        }
    }

    fun computeWeightRange(
        program: String,
        weightAutomatic: WeightAutomatic?,
        recipe: WeightAutomaticInput?,
        lastSetRecipe: WeightAutomaticInput?
    ): WeightRange? {
        // The recipe's weight wins when its program name matches, and the last set recipe is the
        // fallback. If neither matches, weight stays null and the default weight is used.
        val weight = recipe?.takeIf { it.programName == program }?.weight
            ?: lastSetRecipe?.takeIf { it.programName == program }?.weight

        return weightAutomatic?.let {
            val minWeight = it.weight.first
            val maxWeight = it.weight.last
            val step = it.weight.step
            val defaultWeight = it.weight.defaultValue
            // Any missing limit, step or default yields null rather than a partial range.
            if (minWeight != null && maxWeight != null && step != null && defaultWeight != null) {
                val range = minWeight..maxWeight
                val recommendedWeight = when {
                    // A weight outside minWeight..maxWeight is replaced by defaultWeight. The
                    // default itself is not checked against the range.
                    weight != null && weight in range -> weight
                    else -> defaultWeight
                }
                // Maps the weight linearly from the weight limits onto the duration limits
                val minDuration = it.duration.first
                val maxDuration = it.duration.last
                val weightSpan = maxWeight - minWeight
                // Equal weight limits would divide by zero, so no duration is computed and no
                // WeightRange is produced.
                val recommendedDuration = if (minDuration != null && maxDuration != null && weightSpan != 0) {
                    // Example: weight 500..2000 and duration 1800..5400 give a slope of 3600 /
                    // 1500 = 2.4. Weight 1000 then gives 2.4 * 1000 + (1800 - 500 * 2.4) = 3000.
                    val slope = (maxDuration - minDuration).toDouble() / weightSpan
                    (slope * recommendedWeight + (minDuration - minWeight * slope)).roundToInt()
                } else {
                    null
                }

                // A null duration makes the whole result null, so callers get a range only when
                // both the weight limits and the duration limits are complete.
                recommendedDuration?.let { duration ->
                    WeightRange(
                        minWeight = minWeight,
                        maxWeight = maxWeight,
                        step = step,
                        weight = recommendedWeight,
                        duration = duration
                    )
                }
            } else {
                null
            }
        }
    }

    fun toWeightInput(
        currentOvenProgram: OvenCavity?,
        lastProgramName: String,
        weightAutomatic: WeightAutomatic?
    ): WeightAutomaticInput? {
        return weightAutomatic?.let {
            // The cavity's reading is used only when the cavity runs lastProgramName; otherwise no
            // input is produced.
            val avenProgram = currentOvenProgram?.takeIf { avenProgram -> avenProgram.program.name == lastProgramName }
            val duration = avenProgram?.targetDuration?.toInt()
            // Maps the duration back onto the weight limits, rounded to the step and kept inside the limits
            val weight = duration?.let { currentDuration ->
                val minWeight = it.weight.first
                val maxWeight = it.weight.last
                val minDuration = it.duration.first
                val maxDuration = it.duration.last
                if (minWeight != null && maxWeight != null && minDuration != null && maxDuration != null &&
                    maxDuration - minDuration != 0
                ) {
                    // Example: with the limits above, duration 3000 gives 1500 / 3600 * 1200 =
                    // 500. Step 100 keeps 500, and adding minWeight 500 gives weight 1000, which
                    // reverses computeWeightRange.
                    val rawWeight = (maxWeight - minWeight).toDouble() / (maxDuration - minDuration) *
                        (currentDuration - minDuration)
                    // Steps are counted from minWeight, because rounding happens before minWeight
                    // is added. A null or zero step falls back to plain rounding.
                    val roundedWeight = it.step?.takeIf { step -> step != 0 }?.let { step ->
                        (rawWeight / step).roundToInt() * step
                    }
                    ((roundedWeight ?: rawWeight.roundToInt()) + minWeight).coerceIn(minWeight..maxWeight)
                } else {
                    null
                }
            }
            // A result needs both a matching cavity and a computed weight, and it carries the
            // cavity's own program name.
            avenProgram?.let { oc ->
                weight?.let { calculatedWeight ->
                    WeightAutomaticInput(oc.program.name, calculatedWeight)
                }
            }
        }
    }
}
