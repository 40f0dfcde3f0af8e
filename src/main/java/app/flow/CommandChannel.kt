package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The channel between a store's effect handlers and whoever consumes their output: handlers
 * [send] actions and one-shot effects, and the consumer collects them in the order sent. The
 * buffer is unbounded, so a send never waits for the consumer; each element is delivered to one
 * collector only.
 */
open class CommandChannel(
    private val channel: Channel<Any?> = Channel(Channel.UNLIMITED)
) : Flow<Any?> {

    suspend fun send(element: Any?) {
        channel.send(element)
    }

    /** Stops the channel; collectors finish once the elements already sent are delivered. */
    fun close(): Boolean = channel.close()

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emitAll(channel)
    }
}
