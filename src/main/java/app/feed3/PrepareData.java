/*
 * Fieldless feed action; every instance equals every other and prints the fixed text
 * progress=false.
 */
package app.feed3;

public final /* data */ class PrepareData extends FeedAction {
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }

    return o instanceof PrepareData;
  }

  @Override
  public int hashCode() {
    // Always 1237, the hash of false, for every instance.
    return Boolean.hashCode(false);
  }

  @Override
  public String toString() {
    return "PrepareData(progress=false)";
  }
}
