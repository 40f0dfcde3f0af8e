package appliance.oven

/** The oven appliance (a [SingleOven] or a [DualOven]), under the name its cavity helpers give it. */
typealias OvenModel = Appliance
