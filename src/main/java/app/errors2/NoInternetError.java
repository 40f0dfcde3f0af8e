/*
 * Descriptor with the reason "NO_INTERNET", null cause and details, and a code that is the view's
 * label followed by "W006".
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class NoInternetError implements ErrorDescriptor {
  public final String reason = "NO_INTERNET";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public NoInternetError(ViewHelpers2 view) {
    // The view is used only for its label and is not stored, so later label changes do not affect
    // the code.
    this.errorCode = view.getLabel().concat("W006");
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
