package app.setup

/** The setup step where the user picks the appliance to set up; [isSelected] once one is picked. */
interface DeviceSelectionStep : SetupFlowStep {
    val isSelected: Boolean
}
