package app.household.ui;

/**
 * The household command that clears the household screen's state; the flow answers it by turning
 * navigation observing on and then setting the navigation (see oneapp.flow.StateGateCoroutine).
 * One shared instance, dispatched by the screens' event handlers.
 */
public final class ClearStateAction extends HouseholdCommand {
	public static final ClearStateAction INSTANCE = new ClearStateAction();

	private ClearStateAction() {
	}

	@Override
	public String toString() {
		return "ClearStateAction";
	}
}
