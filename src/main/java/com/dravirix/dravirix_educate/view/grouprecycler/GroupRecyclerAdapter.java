package com.dravirix.dravirix_educate.view.grouprecycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A flat list of the items of titled groups, group after group in the order of the titles.
 *
 * @param <T> the group title
 * @param <V> the item
 */
public abstract class GroupRecyclerAdapter<T, V> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    /**
     * items and itemTitles stay the same length, with itemTitles[i] holding the title of items[i].
     */
    private final List<V> items = new ArrayList<>();
    private final List<T> itemTitles = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Shows, for each title in turn, the items that groups holds under it.
     */
    public void resetGroups(LinkedHashMap<T, List<V>> groups, List<T> titles) {
        items.clear();
        itemTitles.clear();
        // The order of titles sets the order of the groups. Keys of groups missing from titles are
        // not shown, and every listed title must map to a list.
        for (T title : titles) {
            // A group with an empty list adds no rows, so it gets no header.
            for (V item : groups.get(title)) {
                items.add(item);
                itemTitles.add(title);
            }
        }
        // A full change is needed because any row may now begin a new group.
        notifyDataSetChanged();
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, V item, int position);

    /**
     * The title of the group the item at this row belongs to.
     */
    public T getGroupTitle(int position) {
        return itemTitles.get(position);
    }

    /**
     * True for the first row of a group, which shows the group's title above it.
     */
    public boolean isGroupStart(int position) {
        // Neighbouring groups with equal titles read as one group with a single header. Titles
        // must not be null.
        return position == 0 || !itemTitles.get(position).equals(itemTitles.get(position - 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subclasses bind through the item, already looked up for this row.
        onBindViewHolder(holder, items.get(position), position);
    }
}
