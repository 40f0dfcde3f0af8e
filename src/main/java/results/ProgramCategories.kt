package results

import appliance.oven.CookingCategory

/** The program categories an oven offers, in the order they are listed. */
data class ProgramCategories(val categories: List<CookingCategory>)
