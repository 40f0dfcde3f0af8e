package inject

/** Provides the one [instance] it was made with. */
class InstanceProvider<T>(val instance: T)
