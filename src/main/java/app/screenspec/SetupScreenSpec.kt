package app.screenspec

/** A setup screen as a screen matcher checks it (CYCLE.md ruling 5: seen only as a parameter). */
interface SetupScreenSpec
