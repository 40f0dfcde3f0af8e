package selections

import app.alerts.ReportComponent
import app.appliance.settings.UserSelection
import app.appliance17.ControlCommand

/*
 * The user's selections of a program as the components and display items the commands are built
 * from; each hands on to the function of the same name in package remote.
 */

/** Each selection's value as a typed component (Boolean, Integer, Double or String), in order. */
fun List<UserSelection>.parseItems(): ArrayList<ReportComponent> = remote.parseItems(this)

/** The value selected for the program, or "" when no selection is the program. */
fun List<UserSelection>.findProgramValue(): String = remote.findProgramValue(this)

/** The components as display items (label and payload), in order. */
fun List<ReportComponent>.toDisplayItems(): ArrayList<ControlCommand> = remote.toDisplayItems(this)
