package app.editor;

public final /* data */ class ShortcutIcon {

  // Name and color are fixed, so all instances are equal.
  @Override
  public boolean equals(Object other) {
    // Any two instances compare equal, since the class holds no fields of its own.
    return this == other || (other instanceof ShortcutIcon);
  }

  @Override
  public int hashCode() {
    // Constant hash, which keeps equal instances hashing alike as equals requires.
    return Long.hashCode(4278236254L) - 1182151583;
  }

  @Override
  public String toString() {
    return "ShortcutIcon(name=iconCheckTickAltFilled, color=4278236254)";
  }
}
