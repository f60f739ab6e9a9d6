/*
 * Checks that a fresh EventBuilder builds a record with zero numbers, empty strings, NO_VALUE
 * extras and value type, and the CLICK action. It also checks that chained setters carry their
 * values into a later build.
 */
package BelmeVia.I1I.I1I.BelmeVia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EventBuilderTest {

    @Test
    public void buildsDefaultsThenEveryField() {
        EventBuilder builder = new EventBuilder();
        EventRecord record = builder.build();
        assertEquals(0, record.getTimestamp());
        assertEquals("", record.getName());
        assertEquals("", record.getLabel());
        assertEquals(ExtraValue.NO_VALUE, record.getExtraProvider());
        assertEquals(ValueType.NO_VALUE, record.getValueType());
        assertEquals(EventAction.CLICK, record.getAction());
        assertEquals(0, record.getValue());

        // Reuses the builder after its first build, so a build does not end the builder.
        record = builder.setTimestamp(42).setName("open").setLabel("home").setValue(7)
                .setAction(EventAction.CLICK).setExtraProvider(ExtraValue.NO_VALUE).setValueType(ValueType.NO_VALUE).build();
        assertEquals(42, record.getTimestamp());
        assertEquals("open", record.getName());
        assertEquals("home", record.getLabel());
        assertEquals(7, record.getValue());
        assertEquals(EventAction.CLICK, record.getAction());
    }
}
