package display

/**
 * What an appliance card shows under its title: a plain text (appliance.TextDisplayItem) or a
 * row of status chips (appliance.ChipsDisplayItem).
 */
interface DisplayItem
