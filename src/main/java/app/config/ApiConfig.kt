package app.config

/**
 * The API settings that app.household.di.ServiceModule resolves from Koin; seen only as that
 * value's type, it declares nothing of its own.
 */
class ApiConfig
