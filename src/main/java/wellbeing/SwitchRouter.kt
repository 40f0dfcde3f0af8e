package wellbeing

import app.product.ProductLine

/**
 * Parses AirMode values using product-aware matching.
 *
 * Each function has its own rules but they share a pattern:
 *   exact match by value → product-specific fallback (Smart / Quiet / Dry)
 *
 * The product strings are compared with ProductLine.Eagle.value / ProductLine.Ali.value.
 */
object SwitchRouter {

    // ─── Strict parse (matches numericValue) ─────────────────────────────────

    /**
     * Parse a mode string by its numeric value.
     *
     * @param incomingMode The raw mode string (may have quotes and different casing).
     * @param isSmartWMProduct true for products using the Smart / Quiet mapping
     * @param dryOnlyProduct true for dry-only products
     * @param remoteWindowsType current mode; Complete turns Smart into SmartForComplete
     * @param productLine the detected product line value string
     */
    fun parseMode(
        incomingMode: String?,
        isSmartWMProduct: Boolean,
        dryOnlyProduct: Boolean,
        remoteWindowsType: AirMode,
        productLine: String?
    ): AirMode {
        // Quotes are stripped and the text uppercased, so "\"smart\"" and SMART match the same
        // value; a null input stays null and falls through to NotSet.
        val cleaned = incomingMode?.replace("\"", "")?.uppercase()
        // Baseline result for every branch below; any value with no matching numericValue becomes
        // NotSet, never an exception.
        val foundMode = AirMode.entries.firstOrNull { it.numericValue == cleaned } ?: AirMode.NotSet

        // The dry-only flag is checked before isSmartWMProduct, so a product with both set follows
        // the dry-only rule.
        return if (dryOnlyProduct) {
            // Dry-only products: Smart maps to Dry
            if (cleaned == AirMode.Smart.numericValue) AirMode.Dry else foundMode
        } else if (isSmartWMProduct) {
            when (cleaned) {
                AirMode.Smart.numericValue -> {
                    // The same incoming Smart value resolves differently depending on the mode
                    // currently reported, so callers must pass the current mode.
                    if (remoteWindowsType == AirMode.Complete) AirMode.SmartForComplete
                    else AirMode.Smart
                }
                // Quiet has no AirMode of its own on these products and is reported as Sleep.
                AirMode.Quiet.numericValue -> AirMode.Sleep
                else -> foundMode
            }
        } else {
            // Other products: the rule depends on the product line
            when {
                // Product line checks only run when neither flag is set; a null productLine falls
                // to the default branch.
                productLine == ProductLine.Eagle.value ->
                    if (cleaned == AirMode.SMART_FOR_EAGLE.numericValue) AirMode.SMART_FOR_EAGLE
                    else foundMode

                productLine == ProductLine.Ali.value ->
                    when (cleaned) {
                        // These branches override foundMode, so the Ali variants win even if
                        // another entry shares the same numericValue.
                        AirMode.SMART_FOR_ALI.numericValue -> AirMode.SMART_FOR_ALI
                        AirMode.SLEEP_FOR_ALI.numericValue -> AirMode.SLEEP_FOR_ALI
                        AirMode.DRY_FOR_ALI.numericValue -> AirMode.DRY_FOR_ALI
                        else -> foundMode
                    }

                else -> {
                    // Returns the same as foundMode unless another entry ahead of Dry shares its
                    // numericValue, in which case Dry still wins.
                    if (cleaned == AirMode.Dry.numericValue) AirMode.Dry
                    else foundMode
                }
            }
        }
    }

    // ─── Lenient parse (matches stringValue) ─────────────────────────────────

    /**
     * Parse a mode string by its string value (lenient).
     *
     * @param incomingMode raw mode string from payload
     * @param isSmartWMProduct true for products using the Smart / Quiet mapping
     * @param remoteWindowsType current mode; Complete turns Smart into SmartForComplete
     * @param productLine the detected product line value string
     */
    fun parseModeLenient(
        incomingMode: String?,
        isSmartWMProduct: Boolean,
        remoteWindowsType: AirMode?,
        productLine: String?
    ): AirMode {
        // Same cleaning as the strict parse, but matching uses stringValue instead of
        // numericValue.
        val cleaned = incomingMode?.replace("\"", "")?.uppercase()
        val foundMode = AirMode.entries.firstOrNull { it.stringValue == cleaned } ?: AirMode.NotSet

        return when {
            isSmartWMProduct -> {
                when (cleaned) {
                    // Auto, SmartForComplete and Smart are all treated as Smart here, and Complete
                    // still decides between Smart and SmartForComplete.
                    AirMode.Smart.stringValue,
                    "Auto".uppercase(),
                    "SmartForComplete".uppercase(),
                    "Smart".uppercase() -> {
                        if (remoteWindowsType == AirMode.Complete) AirMode.SmartForComplete
                        else AirMode.Smart
                    }
                    "Quiet".uppercase() -> AirMode.Sleep
                    else -> foundMode
                }
            }

            // Product line rules only apply when no current mode is known; with any other current
            // mode the plain stringValue match is returned.
            remoteWindowsType == AirMode.NotSet || remoteWindowsType == null -> {
                when (productLine) {
                    ProductLine.Eagle.value -> {
                        // Accept both SMART and SMART_FOR_EAGLE here.
                        when (cleaned) {
                            // On Eagle, a plain SMART is promoted to SMART_FOR_EAGLE.
                            AirMode.SMART.stringValue,
                            AirMode.SMART_FOR_EAGLE.stringValue -> AirMode.SMART_FOR_EAGLE
                            else -> foundMode
                        }
                    }
                    ProductLine.Ali.value -> {
                        when (cleaned) {
                            // The literal names are accepted alongside stringValue, so either
                            // spelling maps to the Ali variant.
                            AirMode.SMART_FOR_ALI.stringValue, "SMART_FOR_ALI" -> AirMode.SMART_FOR_ALI
                            AirMode.SLEEP_FOR_ALI.stringValue, "SLEEP_FOR_ALI" -> AirMode.SLEEP_FOR_ALI
                            AirMode.DRY_FOR_ALI.stringValue, "DRY_FOR_ALI" -> AirMode.DRY_FOR_ALI
                            else -> foundMode
                        }
                    }
                    else -> {
                        // On other product lines Quiet, Sleep and QuietForFrigidaire all collapse
                        // to QuietForFrigidaire.
                        when (cleaned) {
                            "QuietForFrigidaire".uppercase(),
                            "Quiet".uppercase(),
                            "Sleep".uppercase() -> AirMode.QuietForFrigidaire
                            else -> foundMode
                        }
                    }
                }
            }

            else -> foundMode
        }
    }

    // ─── Lenient parse without a remote windows type ─────────────────────────

    /**
     * Parse a mode string leniently, with no remote windows type set.
     */
    fun parseModeFallback(
        incomingMode: String?,
        isSmartWMProduct: Boolean,
        productLine: String?
    ): AirMode = parseModeLenient(
        incomingMode = incomingMode,
        isSmartWMProduct = isSmartWMProduct,
        remoteWindowsType = null,
        productLine = productLine
    )
}
