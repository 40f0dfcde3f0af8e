/*
 * Descriptor with the reason "WIFI_NOT_FOUND" and null cause and details. The reason and code are
 * returned as literals from the getters instead of fields.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class WifiNotFoundError implements ErrorDescriptor {
  public final String errorDetails = null;
  public final String cause = null;

  public WifiNotFoundError(ViewHelpers2 view) {}

  @Override
  public String getReason() {
    return "WIFI_NOT_FOUND";
  }

  @Override
  public String getCause() {
    return this.cause;
  }

  @Override
  public String getErrorCode() {
    // Returns an empty string rather than null, so callers always get a non-null code.
    return "";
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
