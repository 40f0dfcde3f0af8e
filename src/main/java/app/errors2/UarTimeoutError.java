/*
 * Descriptor with the reason "UAR_TIMEOUT", which differs from the plain "TIMEOUT" reason, and
 * null cause and details; toResult goes through ViewHelpers2.wrapError.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class UarTimeoutError implements ErrorDescriptor {
  public final String reason = "UAR_TIMEOUT";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public UarTimeoutError(ViewHelpers2 view) {
    // The code is the label plus "W118", so "AB" gives "ABW118". A null label throws
    // NullPointerException.
    this.errorCode = view.getLabel().concat("W118");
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
