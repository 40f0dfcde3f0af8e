/*
 * Descriptor with the reason "MISSING_OTA_CAMPAIGN", null cause and details, and the code
 * "ECPW112", which is set in the constructor rather than taken from a view label.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class MissingOtaCampaignError implements ErrorDescriptor {
  public final String reason = "MISSING_OTA_CAMPAIGN";
  public final String cause = null;
  public final String errorCode;
  public final String errorDetails = null;

  public MissingOtaCampaignError() {
    // Assigned here rather than at the declaration, but still a constant, so all instances report
    // the same code.
    this.errorCode = "ECPW112";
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
