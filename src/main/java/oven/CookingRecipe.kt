package oven

import appliance.oven.CookingStep

/** A recipe as the cooking session shows it: its [title] and its cooking [steps]. */
data class CookingRecipe(
    val title: String = "",
    val steps: List<CookingStep> = emptyList(),
)
