package app.appliance.type

/** The laundry appliances (washers, dryers, washer-dryers), under the name the care screens give. */
typealias LaundryAppliance = laundry.LaundryAppliance
