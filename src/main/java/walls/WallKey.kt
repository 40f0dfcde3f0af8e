package walls

/** The name the robot map builder gives [app.map.pose.WallKey] (one pose of a robot map). */
typealias WallKey = app.map.pose.WallKey
