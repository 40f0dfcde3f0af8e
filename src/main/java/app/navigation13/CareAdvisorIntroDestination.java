/*
 * Care advisor destination, used through its shared INSTANCE, routing to ToCareAdvisorIntro,
 * matching its Destination constant.
 */
package app.navigation13;

public final class CareAdvisorIntroDestination extends CareAdvisorDestination {

  public static final CareAdvisorIntroDestination INSTANCE = new CareAdvisorIntroDestination();

  @Override
  public String route() {
    return "ToCareAdvisorIntro";
  }

}
