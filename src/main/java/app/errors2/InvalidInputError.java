/*
 * Carries the reason "INVALID_INPUT" and a code from the view's label plus "W001". It also keeps
 * caller-supplied details unless the defaults mask suppresses them; cause is always null.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class InvalidInputError implements ErrorDescriptor {
  public final String reason = "INVALID_INPUT";
  public final String cause = null;

  public final String errorCode;
  public final String errorDetails;

  // When bit 0 of defaults is set, errorDetails is ignored and left null.
  public InvalidInputError(ViewHelpers2 view, String errorDetails, int defaults) {
    // Only bit 0 is tested: defaults 1 or 3 drop the details, 0 or 2 keep them, and a null
    // errorDetails stays null either way.
    this.errorDetails = (defaults & 1) != 0 ? null : errorDetails;
    this.errorCode = view.getLabel().concat("W001");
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
