package app.items

/**
 * An item of a list that a click hands on (app/coroutine7/ForwardingAction). Seen only as a
 * parameter type, so it has no members.
 */
class Item
