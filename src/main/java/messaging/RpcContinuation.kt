package messaging

import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** The answer of a messaging call: the result bundle of a successful task; a failed task's exception is thrown. */
enum class RpcContinuation : Continuation<Bundle, Bundle?> {
    INSTANCE;

    override fun then(task: Task<Bundle>): Bundle? {
        if (task.isSuccessful) return task.result
        throw task.exception ?: IllegalStateException("The messaging call did not succeed")
    }
}
