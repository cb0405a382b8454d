/*
 * Tests the record builder of PeopleAddressData from one shared, fully filled builder, so each
 * test changes only the component it is about; a change in filledBuilder shifts what every
 * expected record in the file must hold.
 */
package org.seldavik.foundationdb.client.runtime.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressDataBuilder;

/**
 * Checks the record builders' job on PeopleAddressDataBuilder: building, refusing a missing
 * required component, and copying with one component changed.
 */
class RecordBuildersTest {

    /**
     * A fixed instant lets expected and built records compare equal; a Date taken at run time
     * would differ between calls.
     */
    private static final Date TIMESTAMP = new Date(1_700_000_000_000L);

    /**
     * Sets every component; address3 is an empty string, which build accepts, while a null city
     * makes build throw.
     */
    private static PeopleAddressDataBuilder filledBuilder() {
        return PeopleAddressDataBuilder.builder()
                .personID("jdoe")
                .addressID(3)
                .address1("1 Main St")
                .address2("Suite 2")
                .address3("")
                .city("Ottawa")
                .provStateRegion("ON")
                .postalCode("K1A 0A1")
                .cCode("CA")
                .timestamp(TIMESTAMP);
    }

    @Test
    void buildCreatesRecordWithTheSetValues() {
        PeopleAddressData address = filledBuilder().build();

        assertEquals(new PeopleAddressData("jdoe", 3, "1 Main St", "Suite 2", "", "Ottawa", "ON", "K1A 0A1", "CA", TIMESTAMP),
                address);
    }

    @Test
    void buildRefusesMissingRequiredComponent() {
        // The message names the component, so renaming city changes the expected text.
        NullPointerException e = assertThrows(NullPointerException.class, () -> filledBuilder().city(null).build());

        assertEquals("city is required", e.getMessage());
    }

    @Test
    void withCopyChangesOnlyThatComponent() {
        PeopleAddressData original = filledBuilder().build();

        PeopleAddressData moved = PeopleAddressDataBuilder.from(original).withCity("Toronto");

        assertEquals("Toronto", moved.city());
        assertEquals(new PeopleAddressData("jdoe", 3, "1 Main St", "Suite 2", "", "Toronto", "ON", "K1A 0A1", "CA", TIMESTAMP),
                moved);
        // assertSame shows the copy holds the very same Date object rather than a clone of it.
        assertSame(original.timestamp(), moved.timestamp());
        // The original still holds Ottawa, so withCity gives a new record and leaves its source
        // unchanged.
        assertEquals("Ottawa", original.city());
    }
}
