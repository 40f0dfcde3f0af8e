package schedule

import app.connectivity2.LabelResolver

/**
 * The schedule's "all day" option as its toggle is drawn for it (app.ui11.ApplianceScreens2.allDayToggle):
 * the resolver of the toggle's label.
 */
open class AllDayOption : LabelResolver()
