package loading

import app.wellbeing.reducer.Action2

/**
 * A load has failed: the store's reduce step (app/wellbeing/reducer/ActionReducerCoroutine.kt) ends
 * the air purifier tasks' refresh on it, as on Oh.LoadingFinished (seen only in
 * that `is` check).
 */
data object LoadingFailed : Action2
