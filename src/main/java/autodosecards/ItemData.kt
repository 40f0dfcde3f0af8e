package autodosecards

/** The configuration of the auto-dose cards. */
class ItemData
