/*
 * Rows run in this order: the inner adapter's items, then one row per footer view, then the
 * load-more row; a single empty row replaces them all when the inner list is empty and an empty
 * view is set. Any change in the inner adapter or in these settings rebinds every row through
 * notifyDataSetChanged. Binding the load-more row is what asks for the next page, and only once
 * until loadMoreComplete, loadMoreEnd or loadMoreFail resets the flags.
 */
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list library's ByRecyclerView (me.jingbin.library, served by no registry here):
 * a RecyclerView that wraps the adapter it is given, adding footer views, a load-more row (it asks
 * for the next page when that row comes into view, or when tapped after a failed load) and an empty
 * view, and reports item clicks.
 */
public class ByRecyclerView extends RecyclerView {

    private static final int TYPE_EMPTY = 10000;
    private static final int TYPE_LOAD_MORE = 10001;
    private static final int TYPE_FOOTER = 10002;

    private final List<View> mFooterViews = new ArrayList<>();
    private View mEmptyView;
    private boolean mEmptyEnabled;
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnd;
    private boolean mLoadMoreFailed;
    private WrapAdapter mWrapAdapter;

    public ByRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        refresh();
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** The page asked for has arrived: the next one is asked for when the row shows again. */
    public void loadMoreComplete() {
        mLoadingMore = false;
        mLoadMoreEnd = false;
        mLoadMoreFailed = false;
        refresh();
    }

    /** There are no more pages: the row says so and asks for none. */
    public void loadMoreEnd() {
        mLoadingMore = false;
        mLoadMoreEnd = true;
        mLoadMoreFailed = false;
        refresh();
    }

    /** The page asked for did not come: the row says so and asks again when tapped. */
    public void loadMoreFail() {
        mLoadingMore = false;
        mLoadMoreFailed = true;
        refresh();
    }

    public void setEmptyView(int layoutId) {
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        mEmptyEnabled = true;
        refresh();
    }

    public void setEmptyViewEnabled(boolean enabled) {
        mEmptyEnabled = enabled;
        refresh();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        refresh();
    }

    public void removeAllFooterView() {
        mFooterViews.clear();
        refresh();
    }

    private void refresh() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        WrapAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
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

        /** Positions of rows of the given adapter hold in it too, so its holders know theirs. */
        @Override
        public int findRelativeAdapterPositionIn(@NonNull Adapter<? extends ViewHolder> adapter, @NonNull ViewHolder holder, int localPosition) {
            return adapter == this ? localPosition : mInner.findRelativeAdapterPositionIn(adapter, holder, localPosition);
        }

        private boolean showsEmpty() {
            return mEmptyEnabled && mEmptyView != null && mInner.getItemCount() == 0;
        }

        private boolean showsLoadMore() {
            return mLoadMoreListener != null && mInner.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            if (showsEmpty()) {
                return 1;
            }
            return mInner.getItemCount() + mFooterViews.size() + (showsLoadMore() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (showsEmpty()) {
                return TYPE_EMPTY;
            }
            int items = mInner.getItemCount();
            if (position < items) {
                return mInner.getItemViewType(position);
            }
            if (position < items + mFooterViews.size()) {
                return TYPE_FOOTER + position - items;
            }
            return TYPE_LOAD_MORE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_EMPTY) {
                view = mEmptyView;
            } else if (viewType == TYPE_LOAD_MORE) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 30, 0, 30);
                view = text;
            } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
                view = mFooterViews.get(viewType - TYPE_FOOTER);
            } else {
                return mInner.createViewHolder(parent, viewType);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type == TYPE_LOAD_MORE) {
                ((TextView) holder.itemView).setText(mLoadMoreEnd ? "没有更多了" : mLoadMoreFailed ? "加载失败，点击重试" : "正在加载...");
                holder.itemView.setOnClickListener(v -> {
                    if (mLoadMoreFailed) {
                        mLoadMoreFailed = false;
                        refresh();
                    }
                });
                if (!mLoadingMore && !mLoadMoreEnd && !mLoadMoreFailed) {
                    mLoadingMore = true;
                    post(() -> mLoadMoreListener.onLoadMore());
                }
            } else if (type != TYPE_EMPTY && position < mInner.getItemCount()) {
                holder.itemView.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onClick(v, holder.getAbsoluteAdapterPosition());
                    }
                });
                mInner.bindViewHolder(holder, position);
            }
        }
    }
}
