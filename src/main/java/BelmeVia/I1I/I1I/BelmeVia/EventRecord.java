/*
 * Holds one custom event's timestamp, name, label, extra provider, value type, action and numeric
 * value. All of them are set once by the constructor and only read through getters, since the
 * class has no setters.
 */
package BelmeVia.I1I.I1I.BelmeVia;

/**
 * 各种自定义事件
 */
public class EventRecord {

    private long timestamp;
    private String name;
    private String label;
    private ExtraValue extraProvider;
    private ValueType valueType;
    private EventAction action;
    private long value;

    /**
     * Takes the arguments in the same order that EventBuilder.build passes them. No argument is
     * checked, so a null name or label is stored as given.
     */
    public EventRecord(long timestamp, String name, String label, ExtraValue extraProvider, ValueType valueType, EventAction action, long value) {
        this.timestamp = timestamp;
        this.name = name;
        this.label = label;
        this.extraProvider = extraProvider;
        this.valueType = valueType;
        this.action = action;
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public EventAction getAction() {
        return this.action;
    }

    public String getName() {
        return this.name;
    }

    public ValueType getValueType() {
        return this.valueType;
    }

    public ExtraValue getExtraProvider() {
        return this.extraProvider;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getLabel() {
        return this.label;
    }
}
