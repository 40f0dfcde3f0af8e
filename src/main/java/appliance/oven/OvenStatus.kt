package appliance.oven

/**
 * The oven appliance (a [SingleOven] or a [DualOven]) as its callers name it.
 */
typealias OvenStatus = Appliance
