/*
 * Shows the dua categories from DataAccess in a two-column grid, sorted by a comma-joined id list
 * kept in AppPreferences. The adapter is the ItemMoveListener driven by ActionTouchCallback during
 * a drag: it hands the list and both positions to ActionTouchCallback.move and, when that returns
 * an order string, animates the move and stores that string, so the next onCreateView sorts the
 * same way. Tapping a card puts the category id under ARG_CATEGORY and navigates to the duas
 * screen, which reads it back.
 */
package com.obvebex.ui.dua;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.binding.DuaCategoryItemBinding;
import com.obvebex.database.DataAccess;
import com.obvebex.model.DuaCategory;
import com.obvebex.settings.ActionTouchCallback;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.LocaleHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The dua categories as a grid of cards in the saved order (else by duc_order). Dragging a card
 * saves the new order; a tap opens the category's duas.
 */
public class DuaCategoryFragment extends Fragment {
    /**
     * Bundle key shared with DuaFragment, which reads the category id from it.
     */
    static final String ARG_CATEGORY = "category";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dua_category, container, false);
        root.findViewById(R.id.ib_back).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        List<DuaCategory> categories = DataAccess.getInstance(requireContext()).getDuaCategories();
        // The saved order lists the category ids comma-joined; a listed category takes its index
        // there as its order, one not listed keeps its duc_order (as the home grid does).
        String saved = new AppPreferences(requireContext()).getPositionDuaCategories();
        // Without a saved order there is no sort, and the list keeps the order DataAccess
        // returned.
        if (!TextUtils.isEmpty(saved)) {
            List<String> ids = Arrays.asList(saved.split(","));
            for (DuaCategory category : categories) {
                if (ids.contains(String.valueOf(category.getId()))) {
                    // For saved "7,3" the category with id 7 gets order 0 and id 3 gets order 1;
                    // an unlisted category keeps its own order value, which is compared against
                    // these indexes as it is.
                    category.setOrder(ids.indexOf(String.valueOf(category.getId())));
                }
            }
            // Collections.sort is stable, so categories with equal order keep their DataAccess
            // order; Integer.compare avoids the overflow a subtraction could hit.
            Collections.sort(categories, (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        }

        RecyclerView list = root.findViewById(R.id.rv_dua_categories);
        // Two cards per row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        CategoryAdapter adapter = new CategoryAdapter(requireContext(), categories);
        list.setAdapter(adapter);
        // The touch helper reaches the adapter through ActionTouchCallback, so it must wrap the
        // same adapter instance that is set on the list.
        new ItemTouchHelper(new ActionTouchCallback(adapter)).attachToRecyclerView(list);
        return root;
    }

    /**
     * Binds the list the fragment sorted and keeps the context for preferences, language and
     * resource lookups.
     */
    static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> implements ActionTouchCallback.ItemMoveListener {
        private final Context context;
        private final List<DuaCategory> items;

        CategoryAdapter(Context context, List<DuaCategory> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // A null result means the move was not made, and then neither the grid nor the saved
            // order changes.
            String order = ActionTouchCallback.move(items, fromPosition, toPosition, DuaCategory::getId);
            if (order != null) {
                notifyItemMoved(fromPosition, toPosition);
                // Each step of a drag writes the whole order string again, so the stored order
                // follows the last move.
                new AppPreferences(context).setPositionDuaCategories(order);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DuaCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DuaCategory category = items.get(position);
            // Language is read on every bind: Arabic title, French title, else the English title
            // for any other language.
            String language = LocaleHelper.getLanguage(context);
            holder.binding.duaTitle.setText(language.equalsIgnoreCase(context.getString(R.string.lang_ar)) ? category.getTitle()
                    : language.equalsIgnoreCase(context.getString(R.string.lang_fr)) ? category.getTitleFr() : category.getTitleEng());
            // The image name is resolved to a drawable id at runtime; 0 means no drawable has that
            // name, and then setImageResource is skipped.
            int image = context.getResources().getIdentifier(category.getImage(), "drawable", context.getPackageName());
            if (image != 0) {
                holder.binding.duaImage.setImageResource(image);
            }
            // The listener captures this position's category, so rebinding a recycled holder
            // replaces it.
            holder.binding.cardRoot.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putInt(ARG_CATEGORY, category.getId());
                Navigation.findNavController(v).navigate(R.id.action_duaCategoryFragment_to_duaFragment, args);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final DuaCategoryItemBinding binding;

            Holder(DuaCategoryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
