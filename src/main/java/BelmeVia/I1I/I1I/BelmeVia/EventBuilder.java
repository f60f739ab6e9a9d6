/*
 * Collects the fields of one custom event through chained setters and turns them into an
 * EventRecord with build(). Each setter stores its argument and returns the same builder, so calls
 * can be chained in any order, and any field never set keeps its default.
 */
package BelmeVia.I1I.I1I.BelmeVia;

/**
 * 对应某一个event
 */
public class EventBuilder {

    /**
     * Defaults when no setter is called: zero timestamp and value, empty name and label, NO_VALUE
     * extra and value type, and the CLICK action.
     */
    private long timestamp = 0;
    private String name = "";
    private String label = "";
    private ExtraValue extraProvider = ExtraValue.NO_VALUE;
    private ValueType valueType = ValueType.NO_VALUE;
    private EventAction action = EventAction.CLICK;
    private long value = 0;

    /**
     * Copies the current field values into a new record, so setter calls made after build() do not
     * change a record already built.
     */
    public EventRecord build() {
        return new EventRecord(this.timestamp, this.name, this.label, this.extraProvider, this.valueType, this.action, this.value);
    }

    public EventBuilder setAction(EventAction action) {
        this.action = action;
        return this;
    }

    public EventBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public EventBuilder setExtraProvider(ExtraValue extraProvider) {
        this.extraProvider = extraProvider;
        return this;
    }

    public EventBuilder setValue(long value) {
        this.value = value;
        return this;
    }

    public EventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public EventBuilder setValueType(ValueType valueType) {
        this.valueType = valueType;
        return this;
    }
}
