package app.appliance.control

/** The kind of a control's row, as ControlData carries it (a type seen only there). */
class MenuOptionKindD
