package excluded

/** An appliance that is kept out of the capabilities fetch and cache (seen only in `is` checks). */
interface ExcludedAppliance
