package components

import android.content.Context
import com.google.android.gms.tasks.Task

/**
 * Told of an SDK's life (set up, released) and of the tasks it waits for: the instance it hands
 * out ([get]) and the outcome of a settings fetch.
 */
interface ComponentListener {
    fun initSdk(context: Context)
    fun releaseSdk(context: Context)
    fun get(): Any
    fun onSettingsFetched(task: Task<*>): Any?
}
