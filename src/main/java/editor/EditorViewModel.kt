package editor

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import presentation.EditableEntry
import presentation.SectionEntry

/** What is being edited ([id]). */
data class EditorSelection(val id: String = "")

/** A section of the save dialog: its [title], [message] and [entries]. */
data class EditorSection(val title: String, val message: String, val entries: List<SectionEntry>)

/** Where the sections of a selection come from. */
interface SectionRepository {
    fun sectionsFor(id: String, model: String?, config: Any): List<EditorSection>
}

/** The device being edited: where its sections come from and its model. */
interface EditorDevice {
    fun repository(): SectionRepository
    fun model(): String?
}

/** The editor's state: the [selection], the [device] and its [config] (null until known). */
data class EditorState(
    val selection: EditorSelection = EditorSelection(),
    val device: EditorDevice? = null,
    val config: Any? = null,
    /** The entries saved last, with the picked entry's position. */
    val saved: List<EditableEntry> = emptyList(),
    val savedIndex: Int = -1,
)

/** The view model of the save dialog. */
class EditorViewModel(initial: EditorState = EditorState()) : ViewModel() {
    private val mutableState = MutableStateFlow(initial)
    val state: StateFlow<EditorState> = mutableState.asStateFlow()

    /** Keeps [entries] with the picked entry at [index]. */
    fun save(entries: List<EditableEntry>, index: Int) {
        mutableState.value = mutableState.value.copy(saved = entries, savedIndex = index)
    }
}
