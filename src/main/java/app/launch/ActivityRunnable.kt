package app.launch

import android.content.Intent
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity

/**
 * A delayed launch from the deep link activity, as app.main.NavigationRunnable does from the main
 * activity: kind 1 opens the secure screen in a fresh task and finishes [activity]; any other kind
 * opens the provisioning flow in a fresh task.
 */
class ActivityRunnable(val activity: DeepLinkActivity, val kind: Int) : Runnable {
    override fun run() {
        val target = if (kind == 1) SecureActivity::class.java else ProvisioningActivity::class.java
        val intent = Intent(activity, target)
        // NEW_TASK | CLEAR_TASK
        intent.setFlags(335544320)
        activity.startActivity(intent)
        if (kind == 1) activity.finish()
    }
}
