package app.dehumidifier

import app.appliance.model.CalneTec

/**
 * The product type of the appliance's product info, as ProductType2.fromString reads it for the
 * DA50 check of the filter guides: the model, the same value [modelNumber] gives the drain guides.
 */
internal val CalneTec.productType: String
    get() = model
