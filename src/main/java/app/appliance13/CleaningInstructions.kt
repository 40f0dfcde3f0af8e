package app.appliance13

/** A how-to-clean step of a care appliance (seen only as the washer dryer's item type). */
interface CleaningInstructions
