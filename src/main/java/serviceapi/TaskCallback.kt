package serviceapi

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import tasks.TaskSource

/** The callback a remote service answers a call on; the answer completes [source]. [kind] is the call's kind. */
class TaskCallback(val source: TaskSource, val kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}
