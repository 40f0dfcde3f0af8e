package dialog

/** The dialog state that the map screen hands its actions (seen only as a parameter). */
class DialogController
