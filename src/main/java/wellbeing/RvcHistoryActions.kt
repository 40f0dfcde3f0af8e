package wellbeing

import app.wellbeing.reducer.Action2

// The robot vacuum's history loads are done: the store's reduce step
// (app.wellbeing.reducer.ActionReducerCoroutine) clears the history loading flag. They carry no data.

/** The i9 robot's history data is loaded. */
class LoadRvcI9HistoryDataDone : Action2

/** The Midas robot's history data is loaded. */
class LoadRvcMidasHistoryDataDone : Action2
