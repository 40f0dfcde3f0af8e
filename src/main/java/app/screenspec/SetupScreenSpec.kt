package app.screenspec

/** A setup screen as a screen matcher checks it (seen only as a parameter). */
interface SetupScreenSpec
