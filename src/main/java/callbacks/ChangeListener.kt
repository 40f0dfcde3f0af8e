package callbacks

/** Told when an observed source changes (seen only as a parameter type). */
interface ChangeListener
