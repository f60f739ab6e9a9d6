// Stand-in for the SDK's obfuscated RecyclerView (outside code, no registry serves it): hands each
// obfuscated member on to androidx's RecyclerView.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(dx layout) {
        super.setLayoutManager((LayoutManager) layout);
    }

    /** addItemDecoration */
    public void ad(fm decoration) {
        addItemDecoration(decoration);
    }

    /** addOnScrollListener */
    public void ad(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** getChildAdapterPosition */
    public int mw(View child) {
        return getChildAdapterPosition(child);
    }

    /** A LayoutManager; {@link m} is the linear one. */
    public interface dx {
    }

    /** Adapter: ad() item count, ad(int) view type, ad(parent, type) create, ad(holder, pos[, payloads]) bind. */
    public abstract static class ad<VH extends ha> extends Adapter<VH> {
        public abstract int ad();

        public int ad(int position) {
            return 0;
        }

        public abstract VH ad(ViewGroup parent, int viewType);

        public abstract void ad(VH holder, int position);

        public void ad(VH holder, int position, List<Object> payloads) {
            ad(holder, position);
        }

        /** notifyItemRangeChanged */
        public final void ad(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        /** notifyItemChanged with a payload */
        public final void ad(int position, Object payload) {
            notifyItemChanged(position, payload);
        }

        @Override
        public final int getItemCount() {
            return ad();
        }

        @Override
        public final int getItemViewType(int position) {
            return ad(position);
        }

        @Override
        public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return ad(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(VH holder, int position) {
            ad(holder, position);
        }

        @Override
        public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            ad(holder, position, payloads);
        }

        @Override
        public final void onViewAttachedToWindow(VH holder) {
            holder.onAttached();
        }

        @Override
        public final void onViewDetachedFromWindow(VH holder) {
            holder.onDetached();
        }
    }

    /** ViewHolder; the adapter calls onAttached / onDetached when its view is attached or detached. */
    public static class ha extends ViewHolder {
        public ha(View itemView) {
            super(itemView);
        }

        public void onAttached() {
        }

        public void onDetached() {
        }
    }

    /** ItemDecoration; ad(...) is getItemOffsets. */
    public static class fm extends ItemDecoration {
        public void ad(Rect outRect, View view, RecyclerView parent, z state) {
            outRect.set(0, 0, 0, 0);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            ad(outRect, view, (RecyclerView) parent, new z(state));
        }
    }

    /** State */
    public static class z {
        final State state;

        z(State state) {
            this.state = state;
        }
    }
}
