package upstream

/** How the answer of a robot command is handled, by [kind] (the caller's code; 12: the map editor's commands). */
class UpStreamHandler(val kind: Int)
