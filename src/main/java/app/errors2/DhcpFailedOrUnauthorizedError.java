/*
 * Reports the reason "DHCP_FAILED_OR_UNAUTHORIZED" with the code label plus "W010". The second
 * constructor also adds a details string joined from the failed call's parts; cause is always
 * null.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class DhcpFailedOrUnauthorizedError implements ErrorDescriptor {
  public final String reason = "DHCP_FAILED_OR_UNAUTHORIZED";
  public final String cause = null;
  public final String errorDetails;

  public final String errorCode;

  /**
   * In this short form, details are left null, not empty.
   */
  public DhcpFailedOrUnauthorizedError(ViewHelpers2 view) {
    this.errorCode = view.getLabel().concat("W010");
    this.errorDetails = null;
  }

  /** As above, with the failed call's details: call type, NIU error code and transaction, nulls left out. */
  public DhcpFailedOrUnauthorizedError(
      ViewHelpers2 view, app.ocp.CallType callType, String niuErrorCode, String transactionId) {
    this.errorCode = view.getLabel().concat("W010");
    StringBuilder details = new StringBuilder();
    // Parts are taken in order: call type name, NIU code, then transaction. Nulls are skipped and
    // a single space separates the rest, so (null, "E1", "T9") gives "E1 T9".
    for (Object part : new Object[] {callType == null ? null : callType.name(), niuErrorCode, transactionId}) {
      if (part == null) continue;
      if (details.length() > 0) details.append(' ');
      details.append(part);
    }
    // If all three parts are null, details become the empty string rather than null as in the
    // first constructor.
    this.errorDetails = details.toString();
  }

  @Override
  public String getReason() {
    return this.reason;
  }

  @Override
  public String getCause() {
    return this.cause;
  }

  @Override
  public String getErrorCode() {
    return this.errorCode;
  }

  @Override
  public String getErrorDetails() {
    return this.errorDetails;
  }

  @Override
  public ErrorResult toResult() {
    return ViewHelpers2.wrapError(this);
  }
}
