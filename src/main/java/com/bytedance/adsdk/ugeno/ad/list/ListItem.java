package com.bytedance.adsdk.ugeno.ad.list;

import org.json.JSONObject;

/**
 * One row of a list: the template it is drawn with (by key) and the JSON its components bind to.
 */
public class ListItem {
    private final int viewType;
    private final JSONObject content;

    /**
     * The view type is the hash code of templateKey, as RecyclerComponent keys its templates.
     */
    public ListItem(String templateKey, JSONObject content) {
        this.viewType = templateKey.hashCode();
        this.content = content;
    }

    public int getViewType() {
        return viewType;
    }

    public JSONObject getContent() {
        return content;
    }
}
