package fridge

/** The child lock of a fridge: off ([NONE]); the other modes are named by no file. */
enum class ChildLockMode {
    NONE,
}
