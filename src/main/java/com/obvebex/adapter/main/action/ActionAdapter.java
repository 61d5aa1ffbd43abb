/*
 * Feeds the home RecyclerView with one item_direction card per ActionItem, kept in the adapter's
 * own list. setItems replaces that list. onBindViewHolder fills a card from it and routes the
 * card's clicks to the listener. onItemMove is called through
 * ActionTouchCallback.ItemMoveListener; it reorders the same list and stores the new order in
 * AppPreferences. Because all three paths share the one list, a move changes what later binds
 * show.
 */
package com.obvebex.adapter.main.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.binding.ItemDirectionBinding;
import com.obvebex.model.ActionItem;
import com.obvebex.settings.ActionTouchCallback;
import com.obvebex.settings.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid: one item_direction card per action, with the disabled icon while the action is
 * disabled. Moving a card saves the new order of the action ids.
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> implements ActionTouchCallback.ItemMoveListener {

    /**
     * Receives the clicked card view and the item bound to it. Disabled items are reported too,
     * because the click handler never checks isEnabled.
     */
    public interface OnActionClickListener {
        void onActionClick(View view, ActionItem actionItem);
    }

    private final Context context;
    private final List<ActionItem> items = new ArrayList<>();
    private OnActionClickListener listener;

    public ActionAdapter(Context context) {
        this.context = context;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until setItems runs again. The full refresh redraws every card.
     */
    public void setItems(List<ActionItem> actionItems) {
        items.clear();
        items.addAll(actionItems);
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        String order = ActionTouchCallback.move(items, fromPosition, toPosition, ActionItem::getId);
        // A null result from move means the list was not reordered, so nothing is animated and no
        // order is saved.
        if (order == null) {
            return;
        }
        notifyItemMoved(fromPosition, toPosition);
        new AppPreferences(context).setPositionDirection(order);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDirectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActionItem item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        holder.binding.image.setImageResource(item.isEnabled() ? item.getIcon() : item.getIconDisabled());
        holder.binding.image.setContentDescription(item.getContentDescription());
        // Disabled cards are still clickable. For example, a card whose isEnabled is false shows
        // getIconDisabled at alpha 0.5; an enabled one shows getIcon at 1.
        holder.binding.card.setAlpha(item.isEnabled() ? 1f : 0.5f);
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still gets clicks. The lambda keeps the item from this bind.
        holder.binding.card.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActionClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDirectionBinding binding;

        ViewHolder(ItemDirectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
