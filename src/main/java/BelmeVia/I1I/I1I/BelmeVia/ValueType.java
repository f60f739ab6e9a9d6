/*
 * Names the type of an event's value; NO_VALUE is its only constant.
 */
package BelmeVia.I1I.I1I.BelmeVia;

/**
 * 事件值类型
 */
public enum ValueType {
    NO_VALUE
}
