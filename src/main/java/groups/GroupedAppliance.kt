package groups

/** An appliance shown as part of a group of appliances: [groupId] names the group (seen in checks, CYCLE.md ruling 5). */
interface GroupedAppliance {
    fun groupId(): String
}
