package dispatch

/** A kind of data handling the care screen lets the user pick (seen only as a parameter type). */
class DataHandleType
