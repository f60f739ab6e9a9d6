/*
 * Feeds a list of ListItem entries into component trees that are built from templates chosen per
 * view type. Each item's view type picks a template from viewTemplates. Creation builds a root
 * component with a ComponentRenderer and wraps it in a ComponentViewHolder, or in an
 * EmptyViewHolder when no root comes back. Binding makes two passes over the tree:
 * bindDataRecursive hands the item's JSON to every node, then bindComponents evaluates leaf
 * attributes against that JSON and renders each node. The payload overload does no rebinding; it
 * only notifies the update listener when a payload matches the one stored by setPayload.
 */
package com.bytedance.adsdk.ugeno.ad.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.animation.ComponentBinder;
import com.bytedance.adsdk.ugeno.animation.ComponentRenderer;
import com.bytedance.adsdk.ugeno.animation.TemplateRegistry;
import com.bytedance.adsdk.ugeno.animation.TouchListener;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ComponentContainer;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 信息流的adapter，负责将数据填充到自定义的ui中实现展示
 */
public class FeedAdapter extends RecyclerView.ad<RecyclerView.ha> {

    /**
     * 队列中的数据
     */
    private List<ListItem> items;
    /**
     * Used both to build each holder's ComponentRenderer and as the context for the blank fallback
     * view.
     */
    private Context context;

    /**
     * 存储所有的自定义与模板关联
     */
    private Map<Integer, TemplateRegistry.ComponentTemplate> viewTemplates;
    private TouchListener touchListener;
    private ComponentListener firstItemListener;
    private ItemUpdateListener itemUpdateListener;
    private ItemMarker itemMarker;
    private AnimationListener animationListener;
    private ComponentBinder binder;

    /**
     * Compared by toString() with each incoming payload in the three-argument ad(); while it is
     * null, payload refreshes never reach itemUpdateListener.
     */
    private Object payload;
    /**
     * Cleared the first time position 0 is bound while a first-item listener is set, so that
     * callback fires at most once per adapter; RecyclerComponent.render() makes a new adapter,
     * which starts this at true again.
     */
    private boolean firstBind = true;

    public FeedAdapter(Context context) {
        this.context = context;
    }

    /**
     * 首个子view填充数据侦听器
     */
    public void setFirstItemListener(ComponentListener firstItemListener) {
        this.firstItemListener = firstItemListener;
    }

    /**
     * Walks the tree depth-first, parent before children, giving every node the same JSON object;
     * a null or empty child list ends that branch.
     */
    public void bindDataRecursive(JSONObject data, Component component) {
        if (component == null) {
            return;
        }
        // 过滤自定义类型的容器
        boolean isContainer = component instanceof ComponentContainer;
        component.bindData(data);
        if (isContainer) {
            List<Component> children = ((ComponentContainer<?>) component).getChildren();
            if (children == null || children.size() <= 0) {
                return;
            }
            for (Component<?> child : children) {
                bindDataRecursive(data, child);
            }
        }
    }


    /**
     * Containers are marked bound and rendered before their children, so a parent always renders
     * ahead of its subtree; only leaves have their attributes re-evaluated.
     */
    public void bindComponents(Context context, JSONObject data, Component component) {
        if (component == null) {
            return;
        }
        if (component instanceof ComponentContainer) {
            component.setBinder(binder);
            component.setAnimationListener(animationListener);
            component.setDataBound(true);
            component.render();
            List<Component> children = ((ComponentContainer<?>) component).getChildren();
            if (children == null || children.size() <= 0) {
                return;
            }
            for (Component<?> child : children) {
                bindComponents(context, data, child);
            }
        } else {

            // The raw attributes are dereferenced without a null check, so every leaf needs a
            // non-null attribute object.
            JSONObject rawAttributes = component.getRawAttributes();
            Iterator<String> keys = rawAttributes.keys();
            ComponentContainer container = component.getParentContainer();
            ComponentContainer.PropertyCallback callback = null;
            if (container != null) {
                // RecyclerComponent returns null here, so leaves placed directly inside a list get
                // no property callback.
                callback = container.getPropertyCallback();
            }
            while (keys.hasNext()) {
                String key = keys.next();
                String value = rawAttributes.optString(key);
                // The raw template string is evaluated each time, not the value from the previous
                // bind, so a recycled holder picks up the new item's values without results
                // building on old ones.
                String newValue = ExpressionEvaluator.evaluate(value, data);
                component.setAttribute(key, newValue);
                // Set inside the key loop, so a leaf whose raw attribute object is empty reaches
                // render() without this binder or animation listener being set here.
                component.setBinder(binder);
                component.setAnimationListener(animationListener);
                if (callback != null) {
                    callback.onPropertyChanged(context, key, newValue);
                }
            }
            component.setDataBound(true);
            component.render();
        }
    }

    public void setItemMarker(ItemMarker itemMarker) {
        this.itemMarker = itemMarker;
    }

    public void setItemUpdateListener(ItemUpdateListener itemUpdateListener) {
        this.itemUpdateListener = itemUpdateListener;
    }

    public void setLayoutConfig(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    /**
     * 返回条目数量
     */
    @Override
    public int ad() {
        // ad() reads items.size() directly, so addItems must have been called before the list asks
        // for a count.
        return items.size();
    }

    /**
     * 返回view type
     *
     * @param position 当前的位置
     * @return 返回自定义view的id
     */
    @Override
    public int ad(int position) {
        // The value returned here is the key looked up in viewTemplates when a holder is created
        // for this type.
        ListItem listItem = items.get(position);
        return listItem.getViewType();
    }

    /**
     * 当前方法用来创建viewholder，创建viewholder内部的ui
     *
     * @param parent   父布局
     * @param viewType 布局的类型，用来查找对应的模板
     * @return 创建的viewholder
     */
    @Override
    public RecyclerView.ha ad(ViewGroup parent, int viewType) {
        // A view type with no registered template yields null here, which is passed on to
        // createComponent as is.
        TemplateRegistry.ComponentTemplate templateResource = viewTemplates.get(viewType);
        ComponentRenderer componentRenderer = new ComponentRenderer(context);
        // 根据模板创建ui
        Component<View> root = componentRenderer.createComponent(templateResource);
        // Each holder gets its own renderer, kept on the holder so it lives as long as that row's
        // component tree.
        componentRenderer.setRootComponent(root);

        if (root != null) {
            // The root's own declared width and height become its layout params; the same is done
            // again on every bind.
            root.setLayoutParams(new ViewGroup.LayoutParams(root.getLayoutWidth(), root.getLayoutHeight()));
            View view = root.getView();
            ComponentViewHolder componentViewHolder = new ComponentViewHolder(view);
            componentViewHolder.setComponent(root);
            componentViewHolder.setRenderer(componentRenderer);
            return componentViewHolder;
        }
        // Rows built here are skipped by the binding overload, because it only binds
        // ComponentViewHolder instances, so they stay blank.
        return new EmptyViewHolder(new View(context));
    }

    /**
     * 绑定到item的时候，将集合的数据赋予给viewholder
     *
     * @param holder   需要被填充数据的viewholder
     * @param position 数据的位置
     */
    @Override
    public void ad(RecyclerView.ha holder, int position) {
        if (holder == null) {
            return;
        }
        ListItem item = items.get(position);
        if (item != null && holder instanceof ComponentViewHolder) {
            JSONObject content = item.getContent();
            ComponentViewHolder viewHolder = (ComponentViewHolder) holder;
            // Reapplied on each bind so that a recycled view gets the root's declared size back.
            viewHolder.component.setLayoutParams(new ViewGroup.LayoutParams(viewHolder.component.getLayoutWidth(), viewHolder.component.getLayoutHeight()));
            // 绑定数据
            this.bindDataRecursive(content, viewHolder.getComponent());
            bindComponents(context, content, viewHolder.getComponent());
            // The first-item callback depends on position 0 being bound, not on creation order,
            // and is skipped for fallback holders.
            if (position == 0) {
                if (firstItemListener != null && firstBind) {
                    firstBind = false;
                    firstItemListener.onComponentAttached(viewHolder.component);
                }
            }
        }
    }

    /**
     * 带payload的局部刷新，payload与当前设置的一致时通知更新监听器
     */
    @Override
    public void ad(RecyclerView.ha holder, int position, List<Object> payloads) {
        // A null or empty payload list falls back to a full rebind of the row.
        if (payloads == null || payloads.isEmpty()) {
            ad(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload == null) {
                    continue;
                }
                if (this.payload == null) {
                    continue;
                }
                // Matching goes by string form: if "refresh" was stored and "refresh" arrives, the
                // listener receives this holder and position. Any other value is ignored, and each
                // matching entry in the list triggers its own call.
                if (!TextUtils.equals(payload.toString(), this.payload.toString())) {
                    continue;
                }
                if (itemUpdateListener == null) {
                    continue;
                }
                itemUpdateListener.onItemUpdated(holder, position);
            }
        }
    }

    /**
     * Appends to any items already held rather than replacing them; the list is created lazily on
     * the first call.
     */
    public void addItems(List<ListItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public void setBinder(ComponentBinder binder) {
        this.binder = binder;
    }

    public void setDataSource(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setViewTemplates(Map<Integer, TemplateRegistry.ComponentTemplate> viewTemplates) {
        this.viewTemplates = viewTemplates;
    }

    /**
     * viewholder的生命周期侦听器
     */
    public interface ViewHolderListener {
        void onAttached();

        void onDetached();

        View getView();
    }

    /**
     * ui项目更新监听器
     */
    public interface ItemUpdateListener {
        void onItemUpdated(RecyclerView.ha holder, int position);
    }

    public interface ItemMarker {

    }

    /**
     * Non-static so it can reach the adapter's firstItemListener; attach events from every holder
     * go to that same listener, not only from the first row.
     */
    public class ComponentViewHolder extends RecyclerView.ha implements
            FeedAdapter.ViewHolderListener {

        ComponentRenderer renderer;
        Component component;

        ComponentViewHolder(View itemView) {
            super(itemView);
        }

        public Component getComponent() {
            return component;
        }

        public void setRenderer(ComponentRenderer renderer) {
            this.renderer = renderer;
        }

        public void setComponent(Component component) {
            this.component = component;
        }

        @Override
        public void onAttached() {
            if (firstItemListener != null) {
                firstItemListener.onComponentAttached(component);
            }
        }

        @Override
        public void onDetached() {
            if (firstItemListener != null) {
                firstItemListener.onComponentDetached(component);
            }
        }

        @Override
        public View getView() {
            return component.getView();
        }
    }

    public class EmptyViewHolder extends RecyclerView.ha {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
