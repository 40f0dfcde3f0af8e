package app.clicks

/**
 * What a click landed on, as app/coroutine7/ForwardingAction receives it. Seen only as a parameter
 * type, so it has no members.
 */
class ClickTarget
