package ay

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to [callback] (a function of the result); [kind] 20 is the messaging token's task. */
class SuccessListener(val kind: Int, val callback: Any?) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (callback as (Any?) -> Unit).invoke(result)
    }
}
