package dialog

/** The dialog state that the map screen hands its actions (CYCLE.md ruling 5: seen only as a parameter). */
class DialogController
