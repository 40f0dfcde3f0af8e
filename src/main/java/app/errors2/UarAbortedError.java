/*
 * Carries the reason "UAR_ABORTED_BY_USER", null cause and details, and a code from the view that
 * is built once at construction.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class UarAbortedError implements ErrorDescriptor {
  public final String reason = "UAR_ABORTED_BY_USER";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public UarAbortedError(ViewHelpers2 view) {
    // The suffix is "W119". A null view or label throws NullPointerException, so callers must pass
    // a view that has a label.
    this.errorCode = view.getLabel().concat("W119");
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
