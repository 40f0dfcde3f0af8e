package caldatia

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.screens2.ApplianceOptionsBridge
import options.ApplianceOption2

/** Looks up one option of an appliance's options list by the component's name on the wire. */
object OptionUtils {
    /**
     * The interest types (marketing channels) that a sign-in service's reply ([cdcResponse]) says the
     * account already has, for the brand of [config] (caldatia/CdcMarketingReads.kt).
     */
    fun readInterestTypes(cdcResponse: app.auth.gigya.CdcResponse?, config: services.GigyaConfigProvider.Config): ArrayList<String> =
        CdcMarketingReads.interestTypes(cdcResponse, config)

    /** Whether the reply [cdcResponse] says the brand's marketing was already agreed to; null when it says nothing ([countryCode]: no file says what it changes). */
    @Suppress("UNUSED_PARAMETER") fun readOptInMarketing(cdcResponse: app.auth.gigya.CdcResponse?, config: services.GigyaConfigProvider.Config, countryCode: String): Boolean? =
        CdcMarketingReads.optInMarketing(cdcResponse, config)

    /**
     * The option of [options] whose component is named [code]; null when the list holds none (or
     * is null). Entries that are not appliance options are skipped.
     */
    fun findOption(options: List<*>?, code: String): FoundOption? =
        options.orEmpty()
            .filterIsInstance<ApplianceOption2>()
            .firstOrNull { it.key == code }
            ?.let { FoundOption(it) }

    /**
     * The options screen of the appliance [applianceId] (app.screens2.ApplianceOptionsScreen) in the
     * compiled form ComposableRouteHandler calls (route 0: appliance routes without a screen of their own).
     */
    fun showApplianceOptions(changed: Int, navController: NavHostController, applianceId: String?, composer: Composer) =
        ApplianceOptionsBridge.show(navController, applianceId, composer, changed)
}

/**
 * An option found by [OptionUtils.findOption]: the option as the command that is sent
 * ([command]), and as the value that it holds ([value]).
 */
class FoundOption(val command: ApplianceOption2) {
    fun value(): Any? = command
}
