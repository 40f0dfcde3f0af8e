package config

/**
 * What configures a service of the app's cloud data (the capabilities store,
 * app.capabilities.cache.StoreSettings, extends it); it declares nothing of its own.
 */
interface ServiceConfig
