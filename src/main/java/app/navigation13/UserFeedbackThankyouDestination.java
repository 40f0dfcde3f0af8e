/*
 * Shared INSTANCE destination routing to ToUserFeedbackThankyouView; it extends NavDestination
 * directly, so it has no Koin access or lazyValue.
 */
package app.navigation13;

import app.ui10.NavDestination;

public final class UserFeedbackThankyouDestination extends NavDestination {

  public static final UserFeedbackThankyouDestination INSTANCE = new UserFeedbackThankyouDestination();

  @Override
  public String route() {
    return "ToUserFeedbackThankyouView";
  }

}
