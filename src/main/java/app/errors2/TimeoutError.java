/*
 * Descriptor with the reason "TIMEOUT" and a label-based code. OcpwTimeoutError uses the same
 * reason, so the codes are what distinguish them.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class TimeoutError implements ErrorDescriptor {
  public final String reason = "TIMEOUT";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public TimeoutError(ViewHelpers2 view) {
    // The code is the label followed by "W007", so "AB" gives "ABW007". A null label throws
    // NullPointerException.
    this.errorCode = view.getLabel().concat("W007");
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
