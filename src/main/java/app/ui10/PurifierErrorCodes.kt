@file:JvmName("PurifierErrorCodes")

package app.ui10

import wellbeing.PurifierErrorCode

/** Whether [id] is among these active error codes of an appliance. */
@JvmName("containsActiveErrorCode")
fun List<PurifierErrorCode>.containsActiveId(id: PurifierErrorCode): Boolean = id in this
