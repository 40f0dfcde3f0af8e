package app.wellbeing

/** Marks an air purifier of the A7 range (its card is built from its wellbeing.WellbeingPurifier state). */
interface PurifierA7
