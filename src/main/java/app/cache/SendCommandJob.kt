/*
 * Pairs a running coroutine job with the command results it waits to see matched.
 */
package app.cache

import kotlinx.coroutines.Job

data class SendCommandJob(val job: Job, val commands: List<CommandResultSet>)
