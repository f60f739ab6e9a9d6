/*
 * Names the kinds of event action; CLICK is the only constant.
 */
package BelmeVia.I1I.I1I.BelmeVia;

/**
 * 事件动作
 */
public enum EventAction {
    CLICK
}
