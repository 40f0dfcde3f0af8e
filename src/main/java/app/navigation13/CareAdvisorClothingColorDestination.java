/*
 * Care advisor destination, used through its shared INSTANCE, routing to
 * ToCareAdvisorClothingColor, the same text as its Destination constant.
 */
package app.navigation13;

public final class CareAdvisorClothingColorDestination extends CareAdvisorDestination {

  public static final CareAdvisorClothingColorDestination INSTANCE = new CareAdvisorClothingColorDestination();

  @Override
  public String route() {
    return "ToCareAdvisorClothingColor";
  }

}
