package app.hood.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.ui11.composeInline

/**
 * A compiled-form item body (item scope, composer, changed). Kind 4, the only kind built (by
 * [LazyRowContent]), draws the leading item of a list in [listState]: a button, enabled while the
 * list is not loading, that runs [onClick].
 */
class ActionLambda(val kind: Int, val listState: ListState, val onClick: () -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (kind == 4) {
            composeInline(composer, 0) {
                IconButton(onClick = { onClick() }, enabled = !listState.isLoading) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        }
        return Unit
    }
}
