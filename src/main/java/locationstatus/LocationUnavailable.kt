package locationstatus

import app.wellbeing.reducer.Action2

/** The device location could not be read for a routine's place (app.routine.RoutineResultLambda emits it on every failure). */
object LocationUnavailable : Action2
