/*
 * Carries the reason "WPA_PASSWORD_LENGTH", null cause and details, and a code built once from the
 * view's label; toResult delegates to ViewHelpers2.wrapError.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class WpaPasswordLengthError implements ErrorDescriptor {
  public final String reason = "WPA_PASSWORD_LENGTH";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public WpaPasswordLengthError(ViewHelpers2 view) {
    // The code is the label plus "W008", so "AB" becomes "ABW008". A null view or label throws
    // NullPointerException.
    this.errorCode = view.getLabel().concat("W008");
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
