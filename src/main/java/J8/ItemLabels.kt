package J8

/** The labels of a device list's items (a type its callers only pass on). */
class ItemLabels
