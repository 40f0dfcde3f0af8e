package migration

/** An appliance that is being moved to the new cloud (seen only in type checks). */
interface MigratingAppliance
