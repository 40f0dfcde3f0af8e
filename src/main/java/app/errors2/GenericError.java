/*
 * Descriptor whose reason is "SOMETHING_WENT_WRONG", with null cause and details; toResult
 * delegates to ViewHelpers2.wrapError.
 */
package app.errors2;

import app.setup2.ErrorResult;

import app.ui11.ViewHelpers2;

public final class GenericError implements ErrorDescriptor {
  public final String reason = "SOMETHING_WENT_WRONG";
  public final String cause = null;
  public final String errorDetails = null;

  public final String errorCode;

  public GenericError(ViewHelpers2 view) {
    // The suffix is "A0114", so a label "AB" gives "ABA0114". A null view or label throws
    // NullPointerException.
    this.errorCode = view.getLabel().concat("A0114");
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
