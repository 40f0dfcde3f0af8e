package app.galririx

/** A tab of the air direction guide: one air direction kind (fixed or swing). */
class AirTab
