package app.warnings

import app.verifyemail.VerifyCodeWarningEffect
import app.verifyemail.VerifyCodeWarningWithActionEffect
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects the store's effects ([effects]) for as long as it runs (it is a LaunchedEffect block):
 * a warning with an action goes to [onWarningWithAction], a plain warning to [onWarning]; other
 * effects are left alone. [extra] is not read.
 */
class WarningListener(
    private val effects: SharedFlow<CareStoreEffect>,
    private val onWarningWithAction: suspend (VerifyCodeWarningWithActionEffect) -> Unit,
    private val onWarning: (VerifyCodeWarningEffect) -> Unit,
    @Suppress("unused") private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        effects.collect { effect ->
            when (effect) {
                is VerifyCodeWarningWithActionEffect -> onWarningWithAction(effect)
                is VerifyCodeWarningEffect -> onWarning(effect)
                else -> Unit
            }
        }
    }
}
