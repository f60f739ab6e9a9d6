/*
 * Builds a component tree from a template tree. The template's type name picks a registered
 * factory, and the new component takes the template as its raw attributes. For a container, each
 * child template is then built the same way, recursively, and attached in template order.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ComponentContainer;

/**
 * Makes component trees from templates through the types registered in AnimationRegistry.
 */
public class ComponentRenderer {
    private final Context context;
    private Component<View> rootComponent;

    public ComponentRenderer(Context context) {
        this.context = context;
    }

    /**
     * Null for a null template or a type nobody registered. Children whose type is unknown are left
     * out.
     */
    @SuppressWarnings("unchecked")
    public Component<View> createComponent(TemplateRegistry.ComponentTemplate template) {
        // A null template and an unregistered type both end in the same null return, so a caller
        // cannot tell them apart.
        NamedAnimation type = template == null ? null : AnimationRegistry.get(template.getType());
        Component<View> component = type == null ? null : type.createAnimation(context);
        if (component == null) {
            return null;
        }
        component.setTemplate(template);
        // A child list on a component that is not a ComponentContainer is ignored, and each child
        // that comes back null is skipped without stopping its siblings.
        if (template.getChildren() != null && component instanceof ComponentContainer) {
            for (TemplateRegistry.ComponentTemplate childTemplate : template.getChildren()) {
                Component<View> child = createComponent(childTemplate);
                if (child != null) {
                    ((ComponentContainer<?>) component).addChild(child);
                }
            }
        }
        return component;
    }

    public void setRootComponent(Component<View> rootComponent) {
        this.rootComponent = rootComponent;
    }
}
