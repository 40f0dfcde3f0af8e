package groups

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import topbar.BackHandlerState

/** Steps the hand-compiled screens take in one call (the original build's outlined helpers). */
object GroupHelpers {
    /** The text of the label [key], read inside the replace group [groupKey]. */
    fun groupText(groupKey: Int, resolver: LabelResolver?, key: String, composer: Composer): String {
        composer.startReplaceGroup(groupKey)
        val text = (resolver ?: LabelResolver()).getString(key)
        composer.endReplaceGroup()
        return text
    }

    /**
     * The top bar's back action running [onBack] (a close cross when [isClose]), read out as
     * [contentDescription]; [defaults] is the compiled form's default mask, unused.
     */
    fun backNavigation(
        composer: Composer,
        isClose: Boolean,
        onBack: () -> Unit,
        contentDescription: String?,
        defaults: Int,
    ): BackHandlerState = BackHandlerState(onClick = onBack, contentDescription = contentDescription)
}
