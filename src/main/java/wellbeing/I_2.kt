package wellbeing

/** The capabilities document of a wellbeing appliance, under the name the temperature lists take it by. */
typealias I_2 = WellbeingCapabilities
