package app.display

/**
 * One item of a care appliance's info rows (the shape that
 * app/care/CareWasherDryerResources.kt lists, beside the card item [DisplayItem]): an info item or
 * a parameter item.
 */
interface DisplayItem2
