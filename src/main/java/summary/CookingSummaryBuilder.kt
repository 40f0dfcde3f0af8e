/*
 * Builds the temperature, steam-level and microwave-power summary rows for one oven cavity.
 * buildSummaryItems works out shared enablement flags from the oven's connection, market,
 * running-program and service-report state, and passes them to per-row builders. Each builder
 * returns null when its row does not apply.
 */
package summary

import cooking.checkCavityEligibility
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.events.EventBus
import market.Market
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import appliance.oven.CavityPosition
import appliance.oven.CookingMode
import appliance.oven.HotSteamLookup
import appliance.oven.OvenCavity
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus
import oblelin.ObleLinLevels
import summaryitem.SummaryItem
import summaryitem.SummaryItemType
import app.cooking.status.TemperatureTextProvider
import app.api.Keys
import summary.getCalneTec

class CookingSummaryBuilder(
    private val labelResolver: LabelResolver,
    eventBus: EventBus,
) : KoinComponent {

    suspend fun buildSummaryItems(oven: OvenStatus, position: CavityPosition): List<SummaryItem> {
        val appliance = oven.getCalneTec()
        val iconPrefix = appliance?.familyCode.orEmpty()
        val cavity = oven.cavityFor(position)
        val serviceReport = EventBus.hasServiceReport(oven)

        // Any one of these failing disables the power row: the oven must be connected, enabled for
        // the EU market, not running a program and free of a service report.
        val isEnabled = !oven.isDisconnected() &&
            oven.isEnabledFor(Market.EU) &&
            !cavity.isRunningWithProgram() &&
            !serviceReport
        // Steam rows also need the cavity not to be supex cooking, so isSupex is never true while
        // isEnabled is false.
        val isSupex = isEnabled && !cavity.isSupexCooking()

        // Nulls are dropped, so the list has at most three rows in this fixed order; for example,
        // a PURE program on a non-SUPEX oven gives an empty list.
        return listOfNotNull(
            buildTemperatureItem(oven, cavity),
            buildSteamLevelItem(oven, cavity, isSupex),
            buildPowerLevelItem(iconPrefix, cavity, isEnabled),
        )
    }

    private fun buildSteamLevelItem(
        oven: OvenStatus,
        cavity: OvenCavity,
        isSupex: Boolean,
    ): SummaryItem? {
        val program = cavity.program
        val appliance = oven.getCalneTec()
        val isHotSteam = HotSteamLookup.isHotSteam(appliance?.featureCode)

        // Only SUPEX-family ovens without hot steam get this row; the first table entry matching
        // the cavity program supplies icon and title, and no match gives null.
        return if (OvenFamily.resolve(appliance?.familyCode) == OvenFamily.SUPEX && !isHotSteam) {
            val steamLevel = ObleLinLevels.STEAM_LEVELS.firstOrNull { it.program == program }
            steamLevel?.let {
                get<LabelResolver>()
                SummaryItem(
                    icon = it.icon,
                    description = Keys.keyOf("Option_Taste_SteamLevel_Title"),
                    value = ResourceStrings.getString2(it.title),
                    isEnabled = isSupex,
                    type = SummaryItemType.STEAM_LEVEL,
                )
            }
        } else null
    }

    suspend fun buildTemperatureItem(
        oven: OvenStatus,
        cavity: OvenCavity,
    ): SummaryItem? {
        val provider = get<TemperatureTextProvider> { parametersOf(oven, cavity.position) }

        // The temperature row's enabled state comes from per-cavity eligibility, not from the
        // shared flags.
        if (cavity.program.getKind() == CookingMode.PURE) return null

        return SummaryItem(
            icon = "iconTemperature",
            description = Keys.keyOf("Temperature"),
            value = provider.getTemperatureText(),
            isEnabled = oven.checkCavityEligibility(cavity.position),
            type = SummaryItemType.TEMPERATURE,
        )
    }

    private fun buildPowerLevelItem(
        iconPrefix: String,
        cavity: OvenCavity,
        isEnabled: Boolean,
    ): SummaryItem? {
        val isSupexFamily = OvenFamily.resolve(iconPrefix) == OvenFamily.SUPEX
        // Any cooking mode other than NONE on a SUPEX-family oven shows the target microwave power
        // in short watts.
        val mwoEnabled = isSupexFamily && cavity.program.getKind() != CookingMode.NONE

        return if (mwoEnabled) {
            SummaryItem(
                icon = "iconPowerMwo",
                description = Keys.keyOf("PowerLevel_Header"),
                value = labelResolver.getFormattedString(
                    Keys.keyOf("Unit_Watts_Short"),
                    cavity.targetMicrowavePower.toString(),
                ),
                isEnabled = isEnabled,
                type = SummaryItemType.POWER_LEVEL,
            )
        } else null
    }
}
