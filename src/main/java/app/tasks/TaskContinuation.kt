package app.tasks

import com.google.android.gms.tasks.SuccessContinuation

/**
 * The Play services continuation run when a task succeeds: then(result) gives the task that
 * follows. Its implementers take and give untyped values.
 */
typealias TaskContinuation = SuccessContinuation<Any?, Any?>
