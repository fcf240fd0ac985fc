package app.transport;

/**
 * An encoding, identified by its name.
 */
public final class Encoding {
  public final String name;

  /**
   * Creates a new Encoding.
   *
   * @param name the name of the encoding
   */
  public Encoding(String name) {
    // Rejecting null here lets equals, hashCode and toString use the name without their own
    // checks.
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }

    Encoding encoding = (Encoding) o;
    return name.equals(encoding.name);
  }

  @Override
  public int hashCode() {
    // XOR with 1000003 keeps the hash a pure function of the name, matching equals, which compares
    // only the name.
    return name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
