package com.bytedance.adsdk.ugeno.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.animation.ComponentBinder;
import com.bytedance.adsdk.ugeno.animation.TemplateRegistry;
import com.bytedance.adsdk.ugeno.animation.TouchListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One node of a component tree: its view, the data it is bound to and its attributes. The raw
 * attributes stay as the template gave them; setAttribute keeps the evaluated value. A component
 * passes itself to its listener as both the request and the callback of an event.
 */
public class Component<T extends View> implements AnimationListener.EventRequest, AnimationListener.EventCallback {
    protected Context context;
    protected T view;
    protected ComponentBinder binder;
    protected AnimationListener layoutConfig;
    protected TouchListener dataSource;
    protected JSONObject data;
    protected JSONObject attributes = new JSONObject();
    protected boolean dataBound;
    ComponentContainer parent;
    private JSONObject rawAttributes = new JSONObject();
    private TemplateRegistry.ComponentTemplate template;

    public Component(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The view is made by createView on first use.
     */
    @SuppressWarnings("unchecked")
    public T getView() {
        if (view == null) {
            view = (T) createView();
        }
        return view;
    }

    public View createView() {
        return new View(context);
    }

    /**
     * The JSON this component is bound to; expressions and actions are resolved against it.
     */
    public JSONObject getData() {
        return data;
    }

    public void bindData(JSONObject data) {
        this.data = data;
    }

    public void setBinder(ComponentBinder binder) {
        this.binder = binder;
    }

    public AnimationListener getAnimationListener() {
        return layoutConfig;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.layoutConfig = listener;
    }

    public void setDataBound(boolean dataBound) {
        this.dataBound = dataBound;
    }

    public void render() {
        getView();
    }

    /**
     * Takes the template's attributes as the raw ones; "templateKey" and "id" are read from them.
     */
    public void setTemplate(TemplateRegistry.ComponentTemplate template) {
        this.template = template;
        this.rawAttributes = template.getAttributes() == null ? new JSONObject() : template.getAttributes();
    }

    public TemplateRegistry.ComponentTemplate getTemplate() {
        return template;
    }

    public String getTemplateKey() {
        return rawAttributes.optString("templateKey", null);
    }

    public JSONObject getRawAttributes() {
        return rawAttributes;
    }

    public void setAttribute(String key, String value) {
        try {
            attributes.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ComponentContainer getParentContainer() {
        return parent;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        getView().setLayoutParams(layoutParams);
    }

    public int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The top of the tree that component belongs to.
     */
    public static Component getRoot(Component component) {
        while (component.getParentContainer() != null) {
            component = component.getParentContainer();
        }
        return component;
    }

    /**
     * This component when its raw "id" is id, else null; containers also search their children.
     */
    public Component findChild(String id) {
        return rawAttributes.has("id") && id.equals(rawAttributes.optString("id")) ? this : null;
    }
}
