// Stands in for the maker's adapter library (com.norrerix.tbituser.adapter.wrapper): wraps an adapter
// and adds the load-more view as a last row while one is set; showing that row asks for the next page.
package com.norrerix.tbituser.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreWrapper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private View loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;

    @SuppressWarnings("unchecked")
    public LoadMoreWrapper(RecyclerView.Adapter<? extends VH> adapter) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public View getLoadMoreView() {
        return loadMoreView;
    }

    /** null removes the load-more row (no more pages). */
    public void setLoadMoreView(View loadMoreView) {
        if (this.loadMoreView == loadMoreView) return;
        this.loadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    private boolean isLoadMore(int position) {
        return loadMoreView != null && position == adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMore(position) ? TYPE_LOAD_MORE : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) return new RecyclerView.ViewHolder(loadMoreView) {
        };
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isLoadMore(position)) {
            // posted: the listener may change the data, which a RecyclerView forbids during layout
            if (onLoadMoreListener != null) holder.itemView.post(onLoadMoreListener::onLoadMore);
            return;
        }
        adapter.onBindViewHolder(holder, position);
    }
}
