/*
 * Holds the template node that ComponentRenderer walks: a type name looked up in
 * AnimationRegistry, the attribute JSON a component keeps as its raw attributes, and the child
 * templates built beneath it. The JSON and list are stored as given, not copied.
 */
package com.bytedance.adsdk.ugeno.animation;

import org.json.JSONObject;

import java.util.List;

public class TemplateRegistry {

    /**
     * A template: the registered type name, the raw attributes and the child templates.
     */
    public static class ComponentTemplate {
        private final String type;
        private final JSONObject attributes;
        /**
         * May be null, and then no children are built.
         */
        private final List<ComponentTemplate> children;

        public ComponentTemplate(String type, JSONObject attributes, List<ComponentTemplate> children) {
            this.type = type;
            this.attributes = attributes;
            this.children = children;
        }

        public String getType() {
            return type;
        }

        public JSONObject getAttributes() {
            return attributes;
        }

        public List<ComponentTemplate> getChildren() {
            return children;
        }
    }
}
