package app.types.util

import app.types.EmptyType
import app.types.Type

/** [types] without the empty ones. */
fun nonEmptyTypes(types: List<Type>): List<Type> = types.filter { it !== EmptyType }
