package picker

import androidx.compose.runtime.State
import base.StateViewModel
import catalog.CatalogGroup
import catalog.CatalogNode
import catalog.CatalogOption
import catalog.CatalogTree
import java.util.concurrent.atomic.AtomicBoolean

/** The catalog picker's view model (app/callbacks/CallbackDispatcher kind 25). */
interface PickerViewModel : StateViewModel {
    fun loadingFlag(): AtomicBoolean

    fun screenState(): State<Any?>

    fun repository(): PickerRepository

    fun buildPath(group: CatalogGroup, option: CatalogOption, id: String, root: String, catalog: CatalogTree): List<String>

    companion object {
        /** The nodes of [catalog] below the node [id]. */
        fun childrenOf(id: String, catalog: CatalogTree): List<CatalogNode> =
            catalog.nodes.filter { it.groupId == id }
    }
}

/** (picker.PickerState is the wheel picker's state.) The picker's state: the catalog once loaded, and the ids of the path chosen in it. */
data class PickerState2(val tree: CatalogTree? = null, val path: List<String> = emptyList())

/** The picker's new state after a node was chosen. */
data class PickerUpdate(
    val catalog: CatalogTree,
    val position: Int,
    val previousIndex: Int,
    val group: CatalogGroup,
    val path: List<String>,
    val children: List<CatalogNode>,
    val groupIndex: Int,
    val option: CatalogOption,
    val optionIndex: Int,
    val id: String,
)

interface PickerRepository {
    fun profile(): PickerProfile
}

interface PickerProfile {
    fun region(): PickerRegion
}

interface PickerRegion {
    fun code(): String
}
