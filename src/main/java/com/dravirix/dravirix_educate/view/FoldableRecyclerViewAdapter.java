/*
 * Adapts a caller-owned list of Unit entries, each one group with its children, into RecyclerView
 * rows: a folded unit takes one row and an unfolded one takes one row plus its child count.
 * getItemCount, getItemViewType, getItem and toggle each walk the units in order with the same row
 * arithmetic, so they agree only while the list and the fold flags change through toggle alone.
 * Tapping a group row toggles it and notifies the inserted or removed child rows before the click
 * listener hears of it. Subclasses fill each row in onBindView.
 */
package com.dravirix.dravirix_educate.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of groups, each followed by its children while it is unfolded. Groups start folded; a
 * tap on a group folds or unfolds it. Rows are numbered as shown: a group, then its children
 * when unfolded, then the next group.
 */
public abstract class FoldableRecyclerViewAdapter<G, C> extends RecyclerView.Adapter<FoldableRecyclerViewAdapter.FoldableViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private final LayoutInflater inflater;
    private final int groupLayoutRes;
    private final int childLayoutRes;
    /**
     * The list is the caller's own; adding units or children without a matching notify call leaves
     * the row numbers out of step with what RecyclerView shows.
     */
    private final List<Unit<G, C>> units;
    private OnItemClickLitener onItemClickLitener;

    public FoldableRecyclerViewAdapter(Context context, int groupLayoutRes, int childLayoutRes, List<Unit<G, C>> units) {
        this.inflater = LayoutInflater.from(context);
        this.groupLayoutRes = groupLayoutRes;
        this.childLayoutRes = childLayoutRes;
        this.units = units;
    }

    public abstract void onBindView(FoldableViewHolder holder, int position);

    /**
     * The group (G) or the child (C) shown at this row.
     */
    public Object getItem(int position) {
        // Uses up one row per group and, when unfolded, its children. Example: with A unfolded
        // holding two children, then B, row 3 passes A (3 becomes 2, then 2 minus two children
        // gives 0) and lands on B's group.
        for (Unit<G, C> unit : units) {
            if (position == 0) return unit.group;
            position--;
            if (!unit.folded) {
                if (position < unit.children.size()) return unit.children.get(position);
                position -= unit.children.size();
            }
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Unit<G, C> unit : units) {
            count += unit.folded ? 1 : 1 + unit.children.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (Unit<G, C> unit : units) {
            if (position == 0) return TYPE_GROUP;
            // Subtracts each unit's whole row span. Reaching 0 before a subtraction means a group
            // row, and going negative means the row fell among the previous unit's children: with
            // A unfolded holding two children, row 2 gives 2 minus 3 = -1, a child.
            position -= unit.folded ? 1 : 1 + unit.children.size();
            if (position < 0) return TYPE_CHILD;
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @NonNull
    @Override
    public FoldableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder class records the row type, which onBindViewHolder reads back with
        // instanceof.
        if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(inflater.inflate(groupLayoutRes, parent, false));
        }
        return new ChildViewHolder(inflater.inflate(childLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FoldableViewHolder holder, int position) {
        final boolean isGroup = holder instanceof GroupViewHolder;
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, because toggles insert and remove rows without
            // rebinding the rows below, so the bound position can be stale.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Toggles before calling the listener, so the listener sees the new fold state; pos
            // stays the group's own row because rows change only below it.
            if (isGroup) toggle(pos);
            if (onItemClickLitener != null) onItemClickLitener.onItemClick(v, pos, isGroup);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickLitener == null) return false;
            onItemClickLitener.onItemLongClick(v, holder.getAdapterPosition());
            return true;
        });
        // Bound after the row's own listeners, so a subclass may replace them.
        onBindView(holder, position);
    }

    /**
     * Folds or unfolds the group shown at this row.
     */
    private void toggle(int groupPosition) {
        // Tracks the first row of each unit using the fold states from before this toggle, so the
        // notified range starts right under the group row.
        int row = 0;
        for (Unit<G, C> unit : units) {
            if (row == groupPosition) {
                unit.folded = !unit.folded;
                if (unit.folded) {
                    notifyItemRangeRemoved(row + 1, unit.children.size());
                } else {
                    notifyItemRangeInserted(row + 1, unit.children.size());
                }
                return;
            }
            row += unit.folded ? 1 : 1 + unit.children.size();
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View rootView, int pos, boolean isGroup);

        void onItemLongClick(View rootView, int pos);
    }

    /**
     * One group and its children.
     */
    public static class Unit<G, C> {
        public final G group;
        public final List<C> children;
        /**
         * Starts true, so every group first shows as a single row.
         */
        public boolean folded = true;

        public Unit(G group, List<C> children) {
            this.group = group;
            this.children = children;
        }
    }

    public static class FoldableViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results per id, so later binds of a recycled row skip the search.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public FoldableViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }

    public static class GroupViewHolder extends FoldableViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ChildViewHolder extends FoldableViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
