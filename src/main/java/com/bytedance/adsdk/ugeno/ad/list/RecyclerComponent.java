/*
 * Shows its items in a RecyclerView through a FeedAdapter. Children added with addChild are not
 * laid out directly; their templates are registered under the hashCode of their template key,
 * which the adapter uses as the view type. Each render() builds a fresh FeedAdapter from the
 * current binder, listeners, templates and items and installs it together with the layout manager.
 * The spacing decoration and scroll listener are attached only on the first render. Scroll events
 * are forwarded to a RecyclerListener, and item lookups are bounds-checked against this
 * component's own items list.
 */
package com.bytedance.adsdk.ugeno.ad.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.util.DimensionUtil;
import com.bytedance.adsdk.ugeno.animation.TemplateRegistry;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ComponentContainer;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends ComponentContainer<RecyclerView> {

    private RecyclerListener listener;
    private FeedAdapter adapter;
    private RecyclerView.dx layoutManager;
    private List<ListItem> items;
    /**
     * Keyed by templateKey.hashCode(), so an item's view type has to equal that hash to find its
     * template; two keys with the same hash keep only the later template.
     */
    private Map<Integer, TemplateRegistry.ComponentTemplate> viewTemplates = new HashMap<>();
    private ComponentListener itemListener;
    private FeedAdapter.ItemMarker itemMarker;

    public RecyclerComponent(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<ListItem> items) {
        // Has no effect before the first render() (no adapter yet) or for a null or empty list; in
        // those cases nothing is stored either.
        if (adapter != null && items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // With 5 items held and 3 appended, startPosition is 5 and the call below receives 5
            // and 8.
            int startPosition = this.items.size();
            this.items.addAll(items);
            // Both lists take the new items: this.items serves the scroll listener's lookups,
            // while the adapter binds from its own separate list.
            adapter.addItems(items);
            adapter.ad(startPosition, this.items.size());
        }
    }

    public void setItemListener(ComponentListener itemListener) {
        this.itemListener = itemListener;
    }

    public void notifyItemChanged(int position, Object payload) {
        if (adapter != null) {
            // Stored first so that the adapter's payload overload finds a matching value when it
            // runs.
            adapter.setPayload(payload);
            adapter.ad(position, payload);
        }
    }

    public void setItems(List<ListItem> items) {
        // Only swaps the reference; the adapter sees the new list on the next render().
        this.items = items;
    }

    @Override
    public PropertyCallback getPropertyCallback() {
        // Null here means leaf children bound by FeedAdapter get no property-change callback.
        return null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public void addChild(Component component) {
        if (component == null) {
            return;
        }
        children.add(component);
        // Children without a template key are still kept as children but cannot be used as row
        // templates.
        if (component.getTemplateKey() != null) {
            viewTemplates.put(component.getTemplateKey().hashCode(), component.getTemplate());
        }
    }

    @Override
    public void addChild(Component component, ViewGroup.LayoutParams layoutParams) {
        children.add(component);
        // This form requires component and its template key to be non-null.
        viewTemplates.put(component.getTemplateKey().hashCode(), component.getTemplate());
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "layoutType":
                // 非grid类型时创建默认的layoutManager
                if (!TextUtils.equals("grid", value)) {
                    // For "grid", or if layoutType is never set, layoutManager keeps its earlier
                    // value, possibly null, and render() passes that value on unchanged.
                    layoutManager = new com.bytedance.sdk.component.widget.recycler.m(context);
                }
                break;

        }
    }

    @Override
    public void bindData(JSONObject content) {
        super.bindData(content);
    }

    public void setListener(RecyclerListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        super.render();
        // Checked before the assignment below, since adapter stays null only until the first
        // render.
        boolean firstRender = adapter == null;
        // A new adapter on each render also resets its first-bind flag, so the first-item callback
        // can fire again.
        adapter = new FeedAdapter(context);
        adapter.setBinder(binder);
        adapter.setLayoutConfig(layoutConfig);
        adapter.setDataSource(dataSource);
        adapter.setFirstItemListener(itemListener);
        adapter.setItemMarker(itemMarker);
        adapter.setViewTemplates(viewTemplates);
        // Copies this.items into the adapter's own list.
        adapter.addItems(items);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        // The spacing and the scroll listener are added once; the listener reads the current
        // fields, so it serves later renders too.
        if (!firstRender) {
            return;
        }
        // 10 dp converted to pixels for the current screen density.
        view.ad(new SpacingItemDecoration((int) DimensionUtil.dpToPx(context, 10)));
        view.ad(new ListScrollListener(new ScrollTracker()) {
            @Override
            public void onScrollIdle() {
                if (listener != null) {
                    listener.onScrollIdle();
                }
            }

            @Override
            public void onItemScrolled(RecyclerView recyclerView, int dy) {
                if (listener != null) {
                    listener.onItemScrolled(recyclerView, dy);
                }
            }

            @Override
            public void onItemShown(int position, View child) {
                if (listener != null) {
                    // Uses this.items, which appendItems keeps in step with the adapter, so a
                    // position past the end is ignored.
                    if (position >= 0 && items != null && position < items.size()) {
                        ListItem data = items.get(position);
                        listener.onItemBound(position, child, data);
                    }
                }
            }

            @Override
            public void onItemRangeChanged(int startPosition, int itemCount) {
                if (listener != null) {
                    listener.onItemRangeChanged(startPosition, itemCount);
                }
            }
        });
    }

    public void setItemUpdateListener(FeedAdapter.ItemUpdateListener itemUpdateListener) {
        // Goes straight to the adapter, so render() must have run first.
        adapter.setItemUpdateListener(itemUpdateListener);
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    public interface RecyclerListener {
        void onScrollIdle();

        void onItemRangeChanged(int startPosition, int itemCount);

        void onItemBound(int position, View view, ListItem data);

        void onItemScrolled(RecyclerView recyclerView, int dy);
    }

    /**
     * 间距装饰器，负责在项目之间生成间距
     */
    private static class SpacingItemDecoration extends RecyclerView.fm implements
            FeedAdapter.ViewHolderListener {

        /**
         * Pixel value applied to every side the decoration sets.
         */
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void ad(Rect outRect, View view, RecyclerView parent, RecyclerView.z state) {
            super.ad(outRect, view, parent, state);
            // Only the bottom edge separates neighbouring items, so the gap between two rows is
            // one spacing, not two.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if (parent.mw(view) == 0) { // 只有第一个项目加上顶部间距
                outRect.top = spacing;
            }
        }

        @Override
        public View getView() {
            return null;
        }
    }
}
