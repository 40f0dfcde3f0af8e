package app.appliance23

import app.household.di.DeviceType

/**
 * The cold-storage product types that the fridge helpers tell apart, each with the name the admin
 * portal (the cloud's device type) gives it. The names are those of [DeviceType]'s labels; the
 * tree gives no admin portal name for [BUILT_IN_BOTTOM_FREEZER], so no name finds it.
 */
enum class ProductType(val adminPortalName: String?) {
    FREESTANDING_BOTTOM_FREEZER(DeviceType.FREESTANDING_BOTTOM_FREEZER.label),
    FREESTANDING_REFRIGERATOR(DeviceType.FREESTANDING_REFRIGERATOR.label),
    FREESTANDING_FREEZER(DeviceType.FREESTANDING_FREEZER.label),
    FREESTANDING_MULTIDOOR(DeviceType.FREESTANDING_MULTI_DOOR.label),
    BUILT_IN_BOTTOM_FREEZER(null),
    ;

    companion object {
        /** The type whose admin portal name is exactly [adminPortalName] (case counted), or null. */
        @JvmStatic
        fun findByAdminPortalName(adminPortalName: String): ProductType? =
            entries.firstOrNull { it.adminPortalName == adminPortalName }
    }
}
