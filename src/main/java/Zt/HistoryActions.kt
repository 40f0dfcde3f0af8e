package Zt

/** The actions of a robot's cleaning history screen (a type its callers only pass on). */
class HistoryActions
