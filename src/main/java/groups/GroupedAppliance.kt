package groups

/** An appliance shown as part of a group of appliances: [groupId] names the group (seen in checks). */
interface GroupedAppliance {
    fun groupId(): String
}
