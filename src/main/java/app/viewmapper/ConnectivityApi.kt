package app.viewmapper

import commands.CommandEntry

/**
 * The item behind app.actions7.ItemClickAction: the appliance option command
 * that a click on it runs ([command]); null where the item has none, and the click does nothing.
 */
class ConnectivityApi(val command: CommandEntry?)
