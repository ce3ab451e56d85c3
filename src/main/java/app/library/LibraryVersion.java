/*
 * Value type pairing a library name with a version string. The constructor rejects null for either
 * field, and equals and hashCode both use exactly those two fields, so equal objects hash alike.
 */
package app.library;

/** Immutable pair of a library name and its version. */
public final class LibraryVersion extends AbstractLibraryVersion {
  public final String libraryName;
  public final String version;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractLibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return libraryName.equals(that.libraryName) && version.equals(that.version);
    }
    return false;
  }

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public int hashCode() {
    // Multiplication binds tighter than ^, so this computes ((libraryName hash ^ 1000003) *
    // 1000003) ^ version hash, with int overflow wrapping.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
