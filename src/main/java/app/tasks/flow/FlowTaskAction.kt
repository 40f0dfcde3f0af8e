package app.tasks.flow

import app.wellbeing.reducer.Action2

/** A task flow action as the JalreFen handler tells it apart (app.appliance.task.JalreFenHandler); it carries nothing. */
open class FlowTaskAction : Action2
