package alexa

/** Where a device list's items come from (a type its callers only pass on). */
class ItemSource
