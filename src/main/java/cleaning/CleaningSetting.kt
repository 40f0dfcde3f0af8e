package cleaning

/**
 * One cleaning setting of a robot, as app.rvc.RvcCleaningSettingDto pairs it with whether it is
 * enabled. The tree names it only as that field's type: no members.
 */
class CleaningSetting
