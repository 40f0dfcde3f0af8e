/*
 * Carries the fixed reason "CONNECT_BLOCKED" with null cause and details. Its only varying value
 * is the error code built in the constructor, and toResult delegates to ViewHelpers2.wrapError.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class ConnectBlockedError implements ErrorDescriptor {
  public final String reason = "CONNECT_BLOCKED";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public ConnectBlockedError(ViewHelpers2 view) {
    // The view is read only here and not kept; the code is its label followed by "W120".
    this.errorCode = view.getLabel().concat("W120");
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
