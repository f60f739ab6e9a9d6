/*
 * Declares one method that supplies the trigger types a provider offers.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.List;

public interface ActionProvider {
    List<TriggerType> getActions();
}
