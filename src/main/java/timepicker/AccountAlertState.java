package timepicker;

/**
 * What a period listener is told was selected ({@link PeriodListener#onSelect}). Nothing in the
 * program reads a member of it, so it declares none.
 */
public interface AccountAlertState {
}
