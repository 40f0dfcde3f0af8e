package streams

import kotlinx.coroutines.flow.Flow

/** A flow that a mapping stream reads from: an appliance's outcomes, or a fallback value. */
typealias DataStream = Flow<Any?>
