package app.appliance.model

/**
 * Product info of an appliance as the cloud's CalneTec service gives it (see L7.CalneTecEntity):
 * its product number (pnc), brand, device type, model, variant, colour, market and project, with
 * the url of its product image once that is known.
 */
data class CalneTec(
    val pnc: String?,
    val brand: String,
    val deviceType: String,
    val model: String,
    val variant: String,
    val colour: String,
    val market: String,
    val project: String,
    val status: Int? = null,
    val imageUrl: String? = null,
) {
    /** The model code is the model the service reports. */
    val modelCode: String get() = model

    /** The product code (compared with the product codes of variants, e.g. the oven's): the product number. */
    val productCode: String? get() = pnc

    /** The model type name, as the oven family lists (OvenFamily.resolve) know it: the model. */
    val type: String get() = model

    /** The model name (compared with the names of particular models, e.g. "NA GALLERY PUX PIZZA"): the model. */
    val modelName: String get() = model

    /** The appliance's product model, under the name the recipe optimiser's icons read it by (as [modelName]). */
    val productType: String get() = model

    /** The appliance's serial number, as a routine action's mode mapping reads it (app.ui10.ApplianceModeMapper): the product number. */
    val serialNumber: String? get() = pnc

    /** The model id (matched by HobSettings.fromModel): the model. */
    val modelId: String get() = model

    /** The code of the appliance's market (for market.Market.fromCode): the market. */
    @JvmField val marketCode: String = market

    /** The same code, as the Java callers that read it through a getter call it. */
    fun getMarketCode(): String = market

    /** The oven family's code (as appliance.oven.OvenFamilyResolver reads it): the model, which the family lists name (as in OvenFamily.fromCalneTec). */
    @JvmField val familyCode: String = model

    /** The type code of the product (as appliance.oven.HotSteamLookup reads it): the model. */
    @JvmField val typeCode: String = model

    /** The appliance's country of sale as the oven's market lookup reads it (Market.fromCode): the market. */
    @JvmField val country: String = market

    /** The name the oven family lists know the appliance by (OvenFamily.resolve): the model. */
    val familyName: String get() = model

    /** The oven's steam type label (as appliance.oven.HotSteamLookup.fromLabel reads it): the variant. */
    val ovenType: String get() = variant

    /** The model name (as [modelName]): the model. */
    val name: String get() = model

    /**
     * The name the admin portal gives the product type (e.g. "FREESTANDING_MULTIDOOR", see
     * app.appliance23.ProductType): the device type the service reports.
     */
    val adminPortalName: String get() = deviceType

    /**
     * The appliance's product line, as app.product.ProductLine codes it (the upper-case project
     * name the appliance reports): the project.
     */
    val productLine: String get() = project

    /** The product line ([productLine]), read from Java as a field by the dehumidifier's light tiles (app.teldavex.TeldaVexLambda). */
    @JvmField val applianceName: String = project

    companion object {
        /** A copy of [info] that shows the product image at [url]. */
        fun withImageUrl(info: CalneTec, url: String): CalneTec = info.copy(imageUrl = url)
    }
}
