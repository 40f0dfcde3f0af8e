package model

/** An entry whose hash code goes into a combined hash (see datepicker.hashEntryStep). */
class HashedEntry
