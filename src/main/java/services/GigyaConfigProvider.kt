package services

import config.Brand

/**
 * The sign-in configuration of the app: [current] names the brand whose account fields the app
 * writes. The brand is a setting (the system property [BRAND_PROPERTY] or the environment variable
 * [BRAND_ENV], one of [Brand]'s names); unset or unknown gives [Brand.Other], which writes no
 * brand field.
 */
class GigyaConfigProvider {
    val current: Config by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val name = System.getProperty(BRAND_PROPERTY) ?: System.getenv(BRAND_ENV)
        Config(Brand.entries.firstOrNull { it.name == name } ?: Brand.Other)
    }

    class Config(val brand: Brand)

    companion object {
        const val BRAND_PROPERTY = "oneapp.gigya.brand"
        const val BRAND_ENV = "ONEAPP_GIGYA_BRAND"
    }
}
