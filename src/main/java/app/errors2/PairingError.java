/*
 * One ErrorInfo class that covers three reason and code pairs, chosen by an integer variant.
 * getReason and getErrorCode switch on it in step, and toResult builds an ErrorResult directly.
 */
package app.errors2;

import app.setup2.ErrorResult;

public final class PairingError implements ErrorInfo {
  private static final int G001 = 0;
  private static final int G002 = 1;

  public final int variant;
  public final String cause = null;
  public final String errorDetails = null;

  /**
   * Any value other than 0 or 1, including negatives, is not rejected and falls to the default
   * branches.
   */
  public PairingError(int variant) {
    this.variant = variant;
  }

  @Override
  public String getReason() {
    switch (this.variant) {
      case G001:
        return "DECLINE_PAIRING";
      case G002:
        return "NO_APPLIANCE_NETWORK";
      default:
        // Variants 2, 7 and -1 all land here, and they pair with the code "G003" below.
        return "NO_WIFI_NETWORK_FOUND";
    }
  }

  @Override
  public String getCause() {
    return this.cause;
  }

  @Override
  public String getErrorCode() {
    switch (this.variant) {
      case G001:
        return "G001";
      case G002:
        return "G002";
      default:
        return "G003";
    }
  }

  @Override
  public String getErrorDetails() {
    return this.errorDetails;
  }

  @Override
  public ErrorResult toResult() {
    return new ErrorResult(this);
  }
}
