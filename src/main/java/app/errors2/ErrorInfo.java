package app.errors2;

import app.setup2.ErrorResult;

/**
 * An error with a reason, an error code and optional details, which can be
 * wrapped into an ErrorResult.
 */
public interface ErrorInfo {
  String getReason();

  /**
   * Every implementation shown returns null here.
   */
  String getCause();

  String getErrorCode();

  String getErrorDetails();

  /**
   * Implementations either wrap via ViewHelpers2 or build ErrorResult directly.
   */
  ErrorResult toResult();
}
