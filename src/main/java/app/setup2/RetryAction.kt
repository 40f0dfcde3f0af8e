package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: a failed enrolment is tried again. */
data object RetryAction : Action2
