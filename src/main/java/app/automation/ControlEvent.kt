package app.automation

/**
 * One action of a routine: a start or stop of an appliance with the settings to apply, or a
 * reminder notification. [properties] names the appliance (or the notification texts) and carries
 * the appliance settings; [label] is the icon name shown beside the action and [title] its name.
 * The routine editor hands an action to remove as a [CommandMarker] (app.routine.OnRoutineChanged.deleteAction).
 */
data class ControlEvent(
    val type: CommandKind,
    val properties: ActionProperties,
    val label: String? = null,
    val title: String? = null,
) : CommandMarker {
    /** The appliance and settings of this action; the same value as [properties]. */
    val action: ActionProperties
        get() = properties

    /** The appliance and settings of this action; the same value as [properties]. */
    val appliance: ActionProperties
        get() = properties

    /** The name shown for this action; the same value as [title]. */
    val name: String?
        get() = title

    /** The drawable name of the action's icon on the routine card; the same value as [label]. */
    val icon: String
        get() = label.orEmpty()

    /** Start, stop or notification, under the name the routine action's editor reads (app.sync.flow); the same value as [type]. */
    val kind: CommandKind
        get() = type

    /** The appliance and settings of this action, under the name the routine action's editor reads; the same value as [properties]. */
    val actionProperties: ActionProperties
        get() = properties
}
