package app.ui10

import wellbeing.PurifierErrorCode

/** Whether the list holds [error]. */
fun List<*>.containsError(error: PurifierErrorCode): Boolean = contains(error)
