// Stand-in for the SDK's obfuscated default layout manager (outside code, no registry serves it):
// androidx's LinearLayoutManager.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class m extends LinearLayoutManager implements RecyclerView.dx {
    public m(Context context) {
        super(context);
    }
}
