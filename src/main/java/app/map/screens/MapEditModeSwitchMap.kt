package app.map.screens

import app.map.MapEditMode

/**
 * The case numbers of [MapEditMode]'s entries in the map editor's description switch
 * (app.settings2.ContentLambda kind 3): 1 editing the map, 3 and 6 a zone, 4 a new wall, 5 a wall,
 * 7 dividing a room, 8 merging rooms; 0 the others.
 */
object MapEditModeSwitchMap {
    @JvmField
    val mapEditMode: IntArray = IntArray(MapEditMode.entries.size).also {
        it[MapEditMode.ZoneEditor.ordinal] = 1
        it[MapEditMode.EditZone.ordinal] = 3
        it[MapEditMode.AddCleanZone.ordinal] = 3
        it[MapEditMode.EditCleanZone.ordinal] = 3
        it[MapEditMode.AddAvoidZone.ordinal] = 6
        it[MapEditMode.NewAvoidZone.ordinal] = 6
        it[MapEditMode.EditAvoidZone.ordinal] = 6
        it[MapEditMode.AddVirtualWall.ordinal] = 4
        it[MapEditMode.NewWall.ordinal] = 4
        it[MapEditMode.EditVirtualWall.ordinal] = 5
        it[MapEditMode.EditWall.ordinal] = 5
        it[MapEditMode.SplitRoom.ordinal] = 7
        it[MapEditMode.Divide.ordinal] = 7
        it[MapEditMode.MergingRooms.ordinal] = 8
        it[MapEditMode.Merge.ordinal] = 8
    }
}
