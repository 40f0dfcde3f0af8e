package update

import app.wellbeing.reducer.Action2

/** Automatic firmware updates were switched on. */
data object AutoUpdateEnabled : Action2
