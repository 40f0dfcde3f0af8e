package app.map

/** How the zone screens show the robot's map (focused zone, scale and offset): the map editor's [app.mapeditor.model.MapDisplayState]. */
typealias MapViewMode = app.mapeditor.model.MapDisplayState
