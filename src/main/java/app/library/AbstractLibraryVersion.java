package app.library;

/** Base type of {@link LibraryVersion}. */
public abstract class AbstractLibraryVersion {
}
