/*
 * Descriptor with the fixed reason "MIGRATION_TIMEOUT" and the fixed code "ECPA010". It needs no
 * view, so every instance is identical.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class MigrationTimeoutError implements ErrorDescriptor {
  public final String reason = "MIGRATION_TIMEOUT";
  public final String cause = null;
  public final String errorCode = "ECPA010";
  public final String errorDetails = null;

  /**
   * Takes no arguments because nothing here depends on a label, unlike the view-based descriptors.
   */
  public MigrationTimeoutError() {}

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
