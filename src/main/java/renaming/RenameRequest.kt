package renaming

/** A rename in progress, as the rename screen receives it (seen only as a type). */
class RenameRequest
