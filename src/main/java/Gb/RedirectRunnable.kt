package Gb

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity

/**
 * Posted by the deep link activity (kind 0) once a session is active: the task is replaced by
 * MainActivity (NEW_TASK | CLEAR_TASK, as app.dispatch.ActionDispatcher launches it) and the
 * activity finishes.
 */
class RedirectRunnable(
    private val activity: ComponentActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val main = Intent(activity, MainActivity::class.java)
        main.setFlags(335544320)
        activity.startActivity(main)
        activity.finish()
    }
}
