package commandmodel

/** A command for an appliance (the command kinds implement it). */
interface Command
