package warrantyerror

/**
 * Why the warranty screens could not show a warranty: the feature is off where the user is, the
 * appliance has none, it is not registered, the warranty data is invalid, the appliance id does
 * not match, the appliance is unknown, or some other failure.
 */
enum class WarrantyErrorType {
    FeatureNotAvailable,
    NoWarrantiesFound,
    UnregisteredAppliance,
    WarrantyInvalidData,
    ApplianceIdMismatch,
    ApplianceNotFound,
    UnknownError,
}
