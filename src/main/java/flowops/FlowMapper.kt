package flowops

import kotlinx.coroutines.flow.Flow

/** The values of [source] as the flow of kind [kind] hands them on (every kind hands them on as they are). */
@Suppress("UNUSED_PARAMETER")
fun <T> FlowMapper(source: Flow<T>, kind: Int): Flow<T> = source
