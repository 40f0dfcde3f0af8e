package app.map.cleaning

/**
 * The reducer of the robot map editor's state (ZalbeLioState.editor), for what CleanCommandHandler
 * emits: the map loaded becomes the selected map, a rename renames it, the layers and the loading
 * flag are kept. Other actions leave [state] as it is.
 */
object MapEditorReducer {
    fun reduce(state: ZalbeLioState, action: Any): ZalbeLioState {
        val editor = state.editor
        val reduced = when (action) {
            is MapLoaded -> editor.copy(selectedMap = action.map)
            is MapRenamed -> editor.copy(selectedMap = editor.selectedMap?.copy(name = action.name))
            is LayersLoaded -> editor.copy(layers = action.layers)
            is LoadingChanged -> editor.copy(loading = action.loading)
            else -> return state
        }
        return state.copy(editor = reduced)
    }
}
