package feed.effects

import effects.SideEffect

/** The feed failed ([type]) with [error]. */
class FeedErrorEffect(val type: FeedErrorType, val error: Throwable?) : SideEffect()
