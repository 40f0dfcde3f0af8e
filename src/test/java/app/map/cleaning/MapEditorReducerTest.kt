package app.map.cleaning

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The robot map editor's slice: the map the editor loads is the one a rename renames (CleanCommandHandler reads it). */
class MapEditorReducerTest {
    private val ground = EditableMap(1, "Ground floor", emptyList(), emptyList())

    @Test
    fun theLoadedMapIsSelectedAndARenameRenamesIt() {
        val loaded = MapEditorReducer.reduce(ZalbeLioState(), MapLoaded(ground))
        assertEquals(ground, loaded.editor.selectedMap)
        assertEquals(ground.copy(name = "Kitchen"), MapEditorReducer.reduce(loaded, MapRenamed("Kitchen")).editor.selectedMap)
    }

    @Test
    fun aRenameWithoutASelectedMapSelectsNoneAndOtherActionsKeepTheState() {
        assertNull(MapEditorReducer.reduce(ZalbeLioState(), MapRenamed("Kitchen")).editor.selectedMap)
        val state = ZalbeLioState()
        assertSame(state, MapEditorReducer.reduce(state, RenameMapAction("rvc-1", "Kitchen")))
    }
}
