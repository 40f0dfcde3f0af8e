package app.settings.items

import app.map.ConnectionState

/** The room's state the preset actions carry ([app.presets.SetPresetAction.roomState]): the room's own settings. */
internal val ConnectionState.state: ConnectionState get() = this
