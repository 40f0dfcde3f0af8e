package appliance.oven

import app.api.TextKey

/**
 * Data model representing Food Probe Program Doneness Info.
 */
data class FoodProbeProgramDonenessInfo(
    val title: TextKey,
    val description: TextKey? = null,
)
