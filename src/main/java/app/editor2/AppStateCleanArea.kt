package app.editor2

import app.care.debugmenu.AppState
import robotmap.MapRoomData

/** The robot map's rooms (with their floor material) that the room clean editor works on. */
val AppState.cleanArea: MapRoomData
    get() = sytanixMapState
