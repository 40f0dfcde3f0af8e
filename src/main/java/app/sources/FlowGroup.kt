package app.sources

import kotlinx.coroutines.flow.Flow

/** A group of flows merged into one. */
data class FlowGroup(val items: List<FlowItem>)

/** One flow of a group. */
data class FlowItem(val flow: Flow<Any?>)
