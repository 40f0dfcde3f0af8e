package app.about

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.auth.SignInClient
import app.codec.Uuid
import app.connectivity2.LabelResolver
import app.draglist.DragDropListState
import app.format.ItemFormatter
import app.legal.LegalInformationItem
import app.selection.ItemSelection
import app.session.AuthSession
import app.state.SettingsState
import kotlinx.coroutines.launch

/**
 * The join step's Google button: signs in through [client] for [session] in the store's scope and hands the result
 * to [onResult].
 */
internal fun signInWithGoogle(
    client: SignInClient,
    context: Context,
    session: AuthSession,
    onResult: (Any?) -> Unit,
    dispatcher: ActionViewModel,
    uiState: MutableState<SettingsState>,
) {
    dispatcher.viewModelScope.launch { onResult(client.signIn(context, session)) }
}

/**
 * The rows of [SignInContent]'s reorderable list: one row per item (a legal item shows its text), each reporting its
 * height to [itemHeight] (the list's height is items times that height) and following the drag of [dragState] while
 * it is the dragged one. The other parameters are the list's callbacks and helpers, which the rows hand nothing to.
 */
internal fun LazyListScope.reorderableItems(
    onItemChanged: (Uuid, Boolean, Boolean) -> Unit,
    onItemMoved: (Any?, Any?, Any?, Any?) -> Unit,
    labels: LabelResolver,
    formatter: ItemFormatter,
    dragState: DragDropListState,
    items: List<*>,
    selection: ItemSelection,
    draggedItem: MutableState<*>,
    itemHeight: MutableState<Int>,
    dropTarget: MutableState<*>,
    enabled: Boolean,
) {
    itemsIndexed(items) { index, item ->
        val isDragged = dragState.draggedIndex == index
        Text(
            text = (item as? LegalInformationItem)?.text ?: item.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { itemHeight.value = it.height }
                .graphicsLayer { translationY = if (isDragged) dragState.draggedOffset else 0f }
                .padding(vertical = 12.dp),
        )
    }
}
