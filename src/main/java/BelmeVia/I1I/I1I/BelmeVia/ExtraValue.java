/*
 * Names an event's extra value; NO_VALUE is the only constant.
 */
package BelmeVia.I1I.I1I.BelmeVia;

/**
 * 事件附加值
 */
public enum ExtraValue {
    NO_VALUE
}
