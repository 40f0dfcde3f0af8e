package caldatia

import java.util.Queue

/**
 * Makes the queues the app's background work is kept in.
 */
interface QueueFactory {
    fun createQueue(): Queue<*>
}
