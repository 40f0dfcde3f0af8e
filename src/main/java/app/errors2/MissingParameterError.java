/*
 * Reports the reason "INVALID_INPUT_MISSING_PARAMETER" with no details, unlike InvalidInputError,
 * and a code built once from the view; toResult delegates to ViewHelpers2.wrapError.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class MissingParameterError implements ErrorDescriptor {
  public final String reason = "INVALID_INPUT_MISSING_PARAMETER";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public MissingParameterError(ViewHelpers2 view) {
    // The code is the label plus "W011", so "AB" gives "ABW011". A null label throws
    // NullPointerException.
    this.errorCode = view.getLabel().concat("W011");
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
