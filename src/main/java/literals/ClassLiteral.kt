package literals

/** A class literal of the metadata (seen only as a parameter type). */
class ClassLiteral
