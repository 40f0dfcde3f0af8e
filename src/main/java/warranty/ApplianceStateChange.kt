package warranty

/**
 * The extended warranty banner's state as its action handler (WarrantyActionHandler) reads and
 * reduces it; [ExtendedWarrantyUiState] is its one kind.
 */
interface ApplianceStateChange {
    companion object {
        /** [state] shown in the alert state [alertState] (AccountAlertState, RoutineListState or MenuOptionKindD). */
        @JvmStatic
        fun reduce(state: ApplianceStateChange, alertState: Any?): ApplianceStateChange =
            (state as ExtendedWarrantyUiState).copy(alertState = alertState)
    }
}
