package Oh

import app.wellbeing.reducer.Action2

/**
 * Sent when loading has ended (SolroNixLocationMiddleware emits it after the location request);
 * the reducers that see it clear their loading or refreshing flag.
 */
data object LoadingFinished : Action2
