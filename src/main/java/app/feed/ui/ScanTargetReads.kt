package app.feed.ui

import app.setup.ScanTarget

/**
 * Whether a code read for this target is reported at once, with no scanning check: the rating
 * plate, whose text the camera's text recognition reads frame by frame ([ScanTarget.isPlate]).
 */
internal fun ScanTarget.isImmediate(): Boolean = isPlate()
