package viewdata

/** One item of the time section of an appliance's card: a time row or the eco section. */
abstract class TimeItem
