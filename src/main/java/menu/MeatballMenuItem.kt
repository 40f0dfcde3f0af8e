package menu

/** The entries of an appliance's meatball (more) menu, each opening its screen, sheet or link. */
enum class MeatballMenuItem {
    EDIT_NAME,
    NOTIFICATION_SETTINGS,
    PRODUCT_INFORMATION,
    FAQ,
    APPLIANCE_DETAILS,
    CONTACT_US,
    WEBSHOP,
    LOCATION,
    VOICE_MESSAGES,
    PARTICLE_FILTER,
    ODOR_FILTER,
    HUMIDITY_FILTER,
    MULTI_LAYER_FILTER,
    DUST_FILTER,
    ADVANCED_FILTER,
    AC_DRAIN_INFO,
    PRODUCT_GUIDE,
    FOOD_LIBRARY,
    DEHUMIDIFIER_DRAIN_INFO,
    APPLIANCE_DUST_FILTER,
    APPLIANCE_PARTICLE_FILTER,
    PRE_FILTER,
    SHORTCUTS,
}
