package app.appliance.model

import app.appliance.kind.ApplianceKind

/**
 * The product info in the form the product info mapper builds it: the colour and the connect
 * status given as their kinds, kept as the colour's code and the status number.
 */
fun CalneTec(
    pnc: String?,
    brand: String,
    deviceType: String,
    model: String,
    variantCode: String,
    color: ApplianceKind,
    market: String,
    project: String,
    connectivity: CalneTecStatus,
): CalneTec = CalneTec(pnc, brand, deviceType, model, variantCode, color.code(), market, project, connectivity.code())
