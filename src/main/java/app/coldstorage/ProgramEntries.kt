package app.coldstorage

import app.ui10.subcategoriesOf

/** The entries (kinds) of the food program the user picks from ([subcategoriesOf]). */
fun FoodProgram.programEntries(): List<ProgramEntry> = subcategoriesOf()
