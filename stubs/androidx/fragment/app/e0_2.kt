// Adapter, not library code: the code names AndroidX's activity result contracts by the R8-merged
// form androidx.fragment.app.e0_2(kind), one class whose int picks the contract, with launchers
// and callbacks typed Any?. This hands each kind on to the real contract of
// androidx.activity.result.contract.ActivityResultContracts. The kinds follow from what the
// callers launch and read: 1 asks for several permissions (a Map of grants back), 2 for one
// permission (a Boolean back), 3 starts an activity for its result and 4 an intent sender (an
// ActivityResult back).
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class e0_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    @Suppress("UNCHECKED_CAST")
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        2 -> ActivityResultContracts.RequestPermission()
        3 -> ActivityResultContracts.StartActivityForResult()
        4 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("No activity result contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
