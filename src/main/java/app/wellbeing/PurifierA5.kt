package app.wellbeing

/** Marks an air purifier of the A5 range (its card is built from its wellbeing.WellbeingPurifier state). */
interface PurifierA5
