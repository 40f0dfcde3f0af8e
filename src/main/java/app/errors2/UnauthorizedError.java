/*
 * Carries the reason "UNAUTHORIZED", null cause and details, and a code made from the view's
 * label; toResult delegates to ViewHelpers2.wrapError.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class UnauthorizedError implements ErrorDescriptor {
  public final String reason = "UNAUTHORIZED";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public UnauthorizedError(ViewHelpers2 view) {
    // Appends "W002" once at construction, so for the label "AB" the code is "ABW002".
    this.errorCode = view.getLabel().concat("W002");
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
