package control

/** The actions of an appliance's remote screen, seen only as a parameter type. */
interface RemoteActions
