package app.ui10

/**
 * The subtitle of an appliance status card (app.appliance.model.TextSubtitle, one line of text, or
 * app.appliance.model.ChipListSubtitle, a row of chips); it declares nothing of its own.
 */
interface StatusSubtitle
