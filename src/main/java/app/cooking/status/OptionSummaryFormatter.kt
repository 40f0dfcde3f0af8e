/*
 * Joins the resolved option titles of a fan function, the protein, the doneness and a steam taste
 * title, dropping blank ones.
 */
package app.cooking.status

import app.api.Keys
import appliance.oven.CookingMode2
import appliance.oven.FanFunction
import app.connectivity2.ResourceStrings

class OptionSummaryFormatter {

    fun joinOptionTitles(functionCode: String?, separator: String, ignoreCookingMode: Boolean): String {
        // The exact enum name must match, so a null or unknown code yields an empty string.
        val fanFunction = FanFunction.entries.firstOrNull { it.name == functionCode }

        val optionTitles = listOfNotNull(
            fanFunction?.protein()?.title,
            fanFunction?.doneness()?.title,
            if (ignoreCookingMode && fanFunction?.cookingMode() == CookingMode2.STEAM) Keys.of("Option_Taste_Steam_Title") else null
        ).map { ResourceStrings.getString(it) }
            .filterNot { it.isBlank() }

        return optionTitles.joinToString(separator)
    }
}
