package app.hob

/**
 * A hob among the user's appliances, as the feed's clean-filter notification reads it: the
 * [appliance] it is (its status card shows the appliance's name).
 */
interface Hob {
    val appliance: app.appliance.model.Appliance
}
