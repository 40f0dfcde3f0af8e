/*
 * Picks a footnote for a cooking item from the appliance's model name and market code, returning
 * an empty string when no rule applies.
 */
package app.cooking.status

import app.api.Keys
import app.appliance.model.CalneTec
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import market.Market

class ApplianceFootnote(
	val calneTec: CalneTec?,
	labelResolver: LabelResolver?,
) {

	fun buildFootnote(cookingItem: CookingItem?): String {
		val modelName = calneTec?.modelName
		val market = Market.fromCode(calneTec?.marketCode)
		return when {
			// The model check comes first, so that model shows a note only for stone-baked pizza,
			// even in the US market.
			modelName == "NA GALLERY PUX PIZZA" -> when (cookingItem) {
				CavityUnknownKind.STONE_BAKED_PIZZA ->  ResourceStrings.getString(Keys.of("Note_Pizza_MonitorOnly"))
				else -> ""
			}
			market == Market.US -> ResourceStrings.getString(Keys.of("Footnote_IncompleteFunctionList"))
			else -> ""
		}
	}

}
