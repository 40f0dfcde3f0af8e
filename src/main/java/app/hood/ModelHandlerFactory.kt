package app.hood

import app.appliance.model.CalneTec
import app.cooking.status.ApplianceAdapter
import app.gallery.NaGalleryHandler
import app.appliance.adapter.MenuResources
import app.payment.PaymentFallbackHandler
import app.payment.PaymentHandler
import app.payment.PaymentModelAdapter
import app.units.OvenFunctionLabels
import app.units.UnitConverter
import appliance.oven.OvenFamily
import appliance.oven.SteamType
import appliance.oven.HotSteamLookup
import appliance.programs.PaymentModelHandler2 as PaymentModelHandler

/** Factory for creating model-specific handlers */
class ModelHandlerFactory(
    val calneTec: CalneTec?
) {

    /**
     * Creates the appropriate model handler based on appliance info
     *
     * @return The specific model handler instance
     */
    fun createHandler(): UnitConverter {
        // A null appliance info or null model is still passed to resolve, so the result for a
        // missing model depends on how resolve handles null.
        return when (OvenFamily.resolve(calneTec?.model)) {
            OvenFamily.INGRID -> PaymentModelHandler(8)
            OvenFamily.CASSIA -> PaymentHandler(8)
            // This family has a second lookup by oven type: both hot-steam variants share label
            // set 0, microwave ovens use set 1, and all other types use the adapter.
            OvenFamily.SUPEX -> when (
                HotSteamLookup.fromLabel(calneTec?.ovenType)
            ) {
                SteamType.HS_HOT_STEAM, SteamType.HOT_STEAM ->
                    OvenFunctionLabels(0)
                SteamType.MWO -> OvenFunctionLabels(1)
                else ->
                    ApplianceAdapter(8)
            }
            // Only this exact model string, compared case-sensitively, gets the gallery handler;
            // every other oven in the family uses the menu resources.
            OvenFamily.NA_OVENS ->
                if (calneTec?.model == "NA GALLERY PUX PIZZA") NaGalleryHandler(8)
                else MenuResources(8)
            // Families not matched above, including an unresolved model, get the fallback handler,
            // so this method always returns a converter.
            OvenFamily.FENIX -> PaymentModelAdapter(8)
            else -> PaymentFallbackHandler(8)
        }
    }

    /** The same handler as [createHandler], under the name its Koin callers use. */
    fun create(): UnitConverter = createHandler()

}
