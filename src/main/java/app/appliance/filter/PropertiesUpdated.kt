package app.appliance.filter

/**
 * Event on the appliance store's event stream once a property command (such as the hood's filter
 * type) has been answered: whether the appliance accepted the new properties.
 */
data class PropertiesUpdated(val isSuccess: Boolean)
