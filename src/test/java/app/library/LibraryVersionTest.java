/*
 * Checks LibraryVersion as a value type. The same name and version give equal objects with equal
 * hash codes. A change in either field, or a different type, breaks equality, and toString prints
 * both fields.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LibraryVersionTest {

    @Test
    public void valueEqualityHashAndText() {
        LibraryVersion version = new LibraryVersion("billing", "4.0");
        assertEquals(version, new LibraryVersion("billing", "4.0"));
        assertEquals(version.hashCode(), new LibraryVersion("billing", "4.0").hashCode());
        assertNotEquals(version, new LibraryVersion("billing", "4.1"));
        assertNotEquals(version, new LibraryVersion("ads", "4.0"));
        assertNotEquals(version, "billing");
        assertEquals("LibraryVersion{libraryName=billing, version=4.0}", version.toString());
    }

    @Test
    public void nameAndVersionAreRequired() {
        // Each null argument must fail at construction with a NullPointerException whose message
        // names the field.
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "4.0")).getMessage());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("billing", null)).getMessage());
    }
}
