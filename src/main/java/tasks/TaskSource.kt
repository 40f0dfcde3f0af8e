package tasks

/**
 * The Google Play services task source that a remote call completes (trySetResult /
 * trySetException); the code names it TaskSource.
 */
typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
