package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs [block] outside any view model's scope (in a scope of its own on the default dispatcher), so
 * it completes while the scope of its caller is being cancelled (a view model's cleanup).
 */
fun launchDetached(block: suspend (CoroutineScope) -> Unit): Job =
    CoroutineScope(SupervisorJob() + Dispatchers.Default).launch { block(this) }
