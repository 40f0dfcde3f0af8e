package purifier

import app.wellbeing.reducer.Action2

/** A request to update the tasks of an air purifier. */
interface AirPurifierTaskRequest : Action2
