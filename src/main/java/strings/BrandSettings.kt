package strings

import app.checkout.BrandSetting

/**
 * The brand settings that app/ui10/LinkAccountKt.kt gets from Koin: [config] gives the brand the app
 * is built for (its current()).
 */
class BrandSettings(val config: BrandSetting = BrandSetting())
