/*
 * Keeps an ordered child list and, when its own view is a ViewGroup, adds each new child's view to
 * it. findChild checks this node first, then each child's subtree in order, and stops at the first
 * match.
 */
package com.bytedance.adsdk.ugeno.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A component with children. When its view is a ViewGroup the children's views are added to it.
 */
public class ComponentContainer<T extends View> extends Component<T> {
    protected List<Component> children = new ArrayList<>();

    public ComponentContainer(Context context) {
        super(context);
    }

    public List<Component> getChildren() {
        return children;
    }

    /**
     * Told of each attribute a child takes when bound; none here.
     */
    public PropertyCallback getPropertyCallback() {
        return null;
    }

    public void addChild(Component component) {
        addChild(component, null);
    }

    public void addChild(Component component, ViewGroup.LayoutParams layoutParams) {
        children.add(component);
        // Setting parent is what lets Component.getRoot climb from the child up to this container.
        component.parent = this;
        // getView makes this container's view if needed. If the view is not a ViewGroup, the child
        // is still listed but its view is attached nowhere. ViewGroup.addView throws when the
        // child's view already has a parent.
        if (getView() instanceof ViewGroup) {
            if (layoutParams == null) {
                ((ViewGroup) view).addView(component.getView());
            } else {
                ((ViewGroup) view).addView(component.getView(), layoutParams);
            }
        }
    }

    @Override
    public Component findChild(String id) {
        Component found = super.findChild(id);
        // Pre-order and depth-first, stopping once found is non-null, so with duplicate ids the
        // first in tree order wins.
        for (int i = 0; found == null && i < children.size(); i++) {
            found = children.get(i).findChild(id);
        }
        return found;
    }

    public interface PropertyCallback {
        void onPropertyChanged(Context context, String key, String value);
    }
}
