package app.onboarding

/**
 * The account, country, terms and household screens, one entry each; the name of an entry is also
 * the navigation route of its screen.
 *
 * The order is fixed: the country flow switches on the ordinals (6 to 8 for the delete-account
 * screens, 11 to 13 for the terms screens).
 */
enum class ScreenId {
    NONE,
    ACCOUNT_COUNTRY_SELECTOR,
    ACCOUNT_COUNTRY_CHANGE_NOT_SUPPORTED,
    MISSING_COUNTRY,
    MISSING_COUNTRY_SELECTOR,
    MISSING_COUNTRY_CHANGE_NOT_SUPPORTED,
    CHANGE_COUNTRY_DELETE_ACCOUNT,
    DELETE_ACCOUNT,
    MISSING_COUNTRY_DELETE_ACCOUNT,
    BILLING_COUNTRY_SELECTOR,
    APPLIANCE_DATA,
    MISSING_COUNTRY_TERMS,
    CHANGE_COUNTRY_TERMS,
    MISSING_REQUIRED_TERMS,
    LINKED_SERVICES,
    UNLINK_SERVICE,
    MANAGE_HOUSEHOLD,
    HOUSEHOLD_PROTOTYPE,
    HOUSEHOLD_MEMBER_DETAILS,
    HOUSEHOLD_ADD_MEMBER,
    HOUSEHOLD_REMOVE_MEMBER,
    HOUSEHOLD_JOIN_REQUEST,
    HOUSEHOLD_JOIN_BY_INVITATION,
    HOUSEHOLD_DELETE,
    LINK_ALEXA,
}
