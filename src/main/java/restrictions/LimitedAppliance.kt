package restrictions

/** An item the user has limited access to; seen only in a type check in ComposeLambda.kt. */
interface LimitedAppliance
