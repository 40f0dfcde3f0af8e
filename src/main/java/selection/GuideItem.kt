package selection

/** A care guide entry of a list; [careType] is the kind of care the guide explains. */
class GuideItem(val careType: Enum<*>)
