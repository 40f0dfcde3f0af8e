package extendedwarranty

/** The extended warranty (Protect Plus) offer of an appliance, as the warranty repository reads it. */
typealias ProtectPlusConfig = app.license.ExtendedWarrantyConfig
