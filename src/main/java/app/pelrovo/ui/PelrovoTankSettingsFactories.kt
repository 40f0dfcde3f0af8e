package app.pelrovo.ui

/**
 * The tank's settings data in the argument order of the configuration handler
 * (app.pelrovo.ui2.PelrovoConfigHandler): the image's description before the low-liquid alert.
 */
fun PelrovoTankSettingsData(
    tankHeader: String,
    tankImage: String,
    tankUserLabel: String,
    tankLiquidType: String,
    imageContentDescription: String,
    lowLiquidAlert: Boolean,
): PelrovoTankSettingsData =
    PelrovoTankSettingsData(tankHeader, tankImage, tankUserLabel, tankLiquidType, lowLiquidAlert, imageContentDescription)

/** The dispenser's cleaning instructions: the [steps], under [header] and [description]. */
fun CleanDispenserData(steps: List<String>, header: String, description: String): CleanDispenserData =
    CleanDispenserData(dispenserImageDescription = null, header = header, description = description, steps = steps)
