/*
 * Descriptor with the reason "TIMEOUT" and the constant code "OCPW121". It shares its reason with
 * TimeoutError, so only the code tells the two apart.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class OcpwTimeoutError implements ErrorDescriptor {
  public final String reason = "TIMEOUT";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode = "OCPW121";

  /**
   * Takes no view because the code is fixed at its declaration.
   */
  public OcpwTimeoutError() {}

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
