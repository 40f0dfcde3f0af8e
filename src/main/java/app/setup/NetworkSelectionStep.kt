package app.setup

/** The setup step where the user picks the network; [isSelected] once one is picked. */
interface NetworkSelectionStep : SetupFlowStep {
    val isSelected: Boolean
}
