package app.library;

/** Base type of the library's value classes. */
public abstract class e {
}
