package recipe

import appliance.oven.CavityUnknownKind
import kotlinx.serialization.Serializable

/**
 * A recipe the recipe optimizer read from a recipe page ([url]): the oven function it cooks with
 * ([mode]), the temperature and duration (minutes) of each step, and whether the oven is to be
 * preheated first.
 */
@Serializable
data class RecipeInfo(
    val mode: CavityUnknownKind,
    val durations: List<Float> = emptyList(),
    val temperatures: List<Float> = emptyList(),
    val preheatNeeded: Boolean = false,
    val url: String = "",
) {
    /** The oven function (as [mode]), under the name the program savers read it by. */
    val kind: CavityUnknownKind get() = mode

    /** The steps of the recipe, one per duration. */
    val steps: List<Float> get() = durations

    /** The step temperatures (as [temperatures]), under the name the program savers read them by. */
    val thresholds: List<Float> get() = temperatures

    /** The step durations in minutes (as [durations]), under the name the program savers read them by. */
    val timeouts: List<Float> get() = durations

    /** Whether the recipe has several steps, whose durations go to the program's settings. */
    val enabled: Boolean get() = durations.size > 1
}
