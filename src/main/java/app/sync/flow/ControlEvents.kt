package app.sync.flow

import app.automation.ActionProperties
import app.automation.CommandKind
import app.automation.ControlEvent

/*
 * A routine action (app.automation.ControlEvent) under the names the routine action's editor of this
 * package gives its parts: the kind (ControlEvent.type), the action's properties (properties), its
 * icon (label) and its name (title).
 */

/** A routine action built from its kind, properties, icon and name. */
fun ControlEvent(
    kind: CommandKind,
    actionProperties: ActionProperties,
    icon: String?,
    name: String?,
): ControlEvent = ControlEvent(kind, actionProperties, icon, name)

/** This action with the parts given replaced. */
fun ControlEvent.copy(
    kind: CommandKind = type,
    actionProperties: ActionProperties = properties,
    icon: String? = label,
    name: String? = title,
): ControlEvent = ControlEvent(kind, actionProperties, icon, name)
