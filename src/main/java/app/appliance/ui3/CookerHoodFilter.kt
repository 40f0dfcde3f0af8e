package app.appliance.ui3

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * A store action a screen sends when it opens: the store's events of kind [kind] are to be handed
 * to [collector] (the screen's event handler).
 */
class CookerHoodFilter(val collector: FlowCollector<Any?>, val kind: Int) : Action2
