/*
 * Descriptor with the reason "ONBOARDING_NO_INTERNET" and the constant code "ECPW108". It needs no
 * view, and cause and details stay null.
 */
package app.errors2;

import app.setup2.ErrorResult;

public final class OnboardingNoInternetError implements ErrorDescriptor {
  public final String reason = "ONBOARDING_NO_INTERNET";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode = "ECPW108";

  public OnboardingNoInternetError() {}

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
    // Builds the ErrorResult directly with its constructor, instead of going through
    // ViewHelpers2.wrapError as most descriptors here do.
    return new ErrorResult(this);
  }
}
