/*
 * Tracks pending command jobs by key, each with the command results whose responses it waits for.
 * processMessages takes the mutex, merges incoming metric messages into every job's results by
 * matching each message name to a command id, then cancels and removes each job whose results all
 * match. Any failure during this is logged through the StepperLogger along with the messages.
 * cancelJob is also public, so other code can drop a job by id, as the delayed callback does.
 */
package app.cache

import app.connectivity2.FeatureArea
import app.socket2.MetricsEntity
import app.stepper.StepperLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

class HoodSocketHandler(private val webSocketSession: StepperLogger) : CoroutineScope,
    KoinComponent {
    private val jobs = HashMap<String, SendCommandJob>()
    /**
     * With a SupervisorJob, the failure of one child coroutine does not cancel the others started
     * in this scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    private val mutex = Mutex()

    /** The pending command jobs by key, each with the commands whose responses it waits for. */
    internal val pendingCommandGroups: HashMap<String, SendCommandJob>
        get() = jobs

    suspend fun processMessages(messages: ArrayList<MetricsEntity>) {
        runCatching {
            mutex.withLock {
                // Works on a snapshot of the entries while each value is replaced with a rebuilt
                // SendCommandJob that keeps the same coroutine job.
                jobs.toList().forEach {
                    jobs[it.first] = SendCommandJob(
                        it.second.job,
                        mergeCommandResults(messages, it.second.commands)
                    )
                }

                cancelCompletedJobs()
            }
        }.onFailure {
            webSocketSession.log(
                "Error processing WebSocket messages for Hood",
                it,
                FeatureArea.Taste,
                mapOf("messages" to messages.toString()),
            )
        }
    }

    private fun cancelCompletedJobs() {
        // Keys are copied to a list before cancelJob removes them from the map; a job with no
        // commands counts as complete, because all() is true on an empty list.
        jobs.filter {
            it.value.commands.all { command -> command.doesResponseMatch }
        }.keys.toList().forEach(::cancelJob)
    }

    fun cancelJob(jobId: String) {
        // An unknown id is a no-op, and an entry is removed even when its job is no longer active.
        jobs[jobId]?.job?.let {
            if (it.isActive) it.cancel()
        }
        jobs.remove(jobId)
    }

    companion object {
        /**
         * For each command, takes the first message whose name equals the command id; if that
         * message has a non-null value, returns a copy with the value as actual response and a
         * match flag from equality, otherwise keeps the command unchanged. For example, expected 1
         * and a message value 1 give a match, while value 2 records 2 and no match.
         */
        internal fun mergeCommandResults(
            messages: List<MetricsEntity>,
            commands: List<CommandResultSet>
        ): ArrayList<CommandResultSet> {
            return commands.map { commandResultSet ->
                messages.find { message -> message.name == commandResultSet.commandId }
                    ?.value?.let { actualResponse ->
                        commandResultSet.copy(
                            actualResponse = actualResponse,
                            doesResponseMatch = commandResultSet.expectedResponse == actualResponse
                        )
                    } ?: commandResultSet
            } as ArrayList<CommandResultSet>
        }
    }
}
