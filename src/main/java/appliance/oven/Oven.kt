package appliance.oven

/**
 * The oven appliance (a [SingleOven] or a [DualOven]) under the name its callers give it.
 */
typealias Oven = Appliance
