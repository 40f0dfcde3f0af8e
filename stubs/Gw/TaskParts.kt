// Adapter, not library code: the R8-merged names of Google Play services' task callbacks as the
// merged class app.appliance6.ApplianceHub implements them: e_2 = OnSuccessListener, d_2 =
// OnFailureListener, b_2 = OnCanceledListener, a_2 = Continuation (then -> k), and i_2 the
// TaskCompletionSource a remote call completes. Only the members the code uses are written.
package Gw

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

interface e_2 : OnSuccessListener<Any?>

interface d_2 {
    fun onFailure(exception: Exception?)
}

interface b_2 : OnCanceledListener

interface a_2 {
    fun k(task: Task<*>?): Any?
}

typealias i_2 = TaskCompletionSource<Any?>
