package services

/** The ConnectivityStatus values that its callers name, in the order of their names. */
enum class ConnectivityStatus {
    InternetOKCloudCrucialUnavailable,
    InternetUnavailable,
}
