package selection

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import presentation.SectionEntry

/** Once the entries show (their first is [firstEntry]), the selection starts at the first entry. */
class InitialEntryEffect(private val firstEntry: SectionEntry?, private val selectedIndex: MutableIntState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (firstEntry != null) selectedIndex.intValue = 0
    }
}
