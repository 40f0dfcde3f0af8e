package migration

/** An appliance that is being moved to the new cloud (CYCLE.md ruling 5: seen only in type checks). */
interface MigratingAppliance
