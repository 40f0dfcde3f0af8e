package binding

/** A bound service (seen only in a cast). */
class Service
