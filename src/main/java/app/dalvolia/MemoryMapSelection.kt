package app.dalvolia

import app.map.ActiveItem

/** Whether the stored map is the one chosen (the robot's current map). */
internal val ActiveItem.isChecked: Boolean get() = isCurrent
