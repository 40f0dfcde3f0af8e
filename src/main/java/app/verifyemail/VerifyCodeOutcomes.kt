package app.verifyemail

import app.wellbeing.reducer.Action2

// The ends of the code check (HandleVerifyCode.kt), as the store's actions.

/** The code was right and the account signed in: the session check runs next (VerifyCodeMiddleware). */
object Finished : Action2

/** The code check ended without signing in, and what it leads to was handed on. */
object LoadingDone : Action2

/** The code was refused: the code step stays, showing the warning that was sent with it. */
object FeedItem : Action2
