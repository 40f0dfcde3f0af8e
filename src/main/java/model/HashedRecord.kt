package model

/** A record whose hash code goes into a combined hash (see datepicker.hashRecordStep). */
class HashedRecord
