package warranty;

/**
 * The alert state that the extended warranty banner starts in (ExtendedWarrantyViewModel's initial
 * ExtendedWarrantyUiState.alertState): one shared instance, compared by identity. No file gives it
 * members or reads more of it.
 */
public final class AccountAlertState {
    /**
     * Shared single instance, compared by identity.
     */
    public static final AccountAlertState instance = new AccountAlertState();

    private AccountAlertState() {
    }
}
