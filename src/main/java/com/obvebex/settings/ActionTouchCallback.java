package com.obvebex.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Lets the user drag a cell of a grid (the home actions, the dua categories) to another cell; the
 * adapter moves it and saves the new order. Swiping is off.
 */
public class ActionTouchCallback extends ItemTouchHelper.Callback {
    /**
     * An adapter whose items can be moved; it saves the new order itself.
     */
    public interface ItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    private final ItemMoveListener adapter;

    /**
     * Moves an item within the list and gives the ids in their new order, comma-joined, as the
     * saved orders keep them; null when a position is off the list.
     */
    public static <T> String move(List<T> items, int fromPosition, int toPosition, Function<T, Object> id) {
        if (fromPosition < 0 || toPosition < 0) {
            return null;
        }
        items.add(toPosition, items.remove(fromPosition));
        List<String> ids = new ArrayList<>();
        for (T item : items) {
            ids.add(String.valueOf(id.apply(item)));
        }
        return TextUtils.join(",", ids);
    }

    public ActionTouchCallback(ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
