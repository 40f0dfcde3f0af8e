/*
 * UI event pairing a join-request id with an approve flag; both fields decide equality and hash.
 */
package app.household.ui;

public final class SendJoinRequestResponse extends HouseholdUiEvent {
	public final String joinRequestId;
	public final boolean approve;

	public SendJoinRequestResponse(String joinRequestId, boolean approve) {
		this.joinRequestId = joinRequestId;
		this.approve = approve;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SendJoinRequestResponse)) return false;
		SendJoinRequestResponse that = (SendJoinRequestResponse) other;
		// A null id makes equals and hashCode throw, since both call methods on it.
		return joinRequestId.equals(that.joinRequestId) && approve == that.approve;
	}

	@Override
	public int hashCode() {
		// Example: an id hash h with approve true gives 31*h + 1231, with int overflow wrapping.
		return 31 * joinRequestId.hashCode() + Boolean.hashCode(approve);
	}

	@Override
	public String toString() {
		return "SendJoinRequestResponse(joinRequestId=" + joinRequestId + ", approve=" + approve + ")";
	}
}
