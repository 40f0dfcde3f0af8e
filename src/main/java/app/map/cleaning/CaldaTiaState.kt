package app.map.cleaning

/** The CaldaTia robot's map slice of the store (AppState.sytanixCaldaTiaState), as the robot screens name it. */
typealias CaldaTiaState = ConnectivityApi
