/*
 * Lists the duas whose category equals the id passed in the arguments, filtering the full
 * DataAccess list in memory. Each row shows the title, content and note in the current language,
 * plus getContentTrans text, a counter and a copy button. The adapter parses the stored counters
 * into a map once when built; each plus or minus changes the map, writes the whole map back to
 * AppPreferences and refreshes only that row's counter text.
 */
package com.obvebex.ui.dua;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.binding.DuaItemBinding;
import com.obvebex.database.DataAccess;
import com.obvebex.model.Dua;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.LocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The duas of the category whose id arrives in the arguments, each with its counter (kept per dua
 * in AppPreferences as "id:count" pairs, comma-joined) and a copy button.
 */
public class DuaFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dua, container, false);
        root.findViewById(R.id.ib_back).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        // getInt returns 0 when the key is absent, and then only duas of category 0 are listed;
        // requireArguments throws if no arguments bundle was set.
        int category = requireArguments().getInt(DuaCategoryFragment.ARG_CATEGORY);
        List<Dua> duas = new ArrayList<>();
        // Filtering here keeps the DataAccess order within the category.
        for (Dua dua : DataAccess.getInstance(requireContext()).getDuas()) {
            if (dua.getCategory() == category) {
                duas.add(dua);
            }
        }
        RecyclerView list = root.findViewById(R.id.rv_duas);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new DuaAdapter(requireContext(), duas));
        return root;
    }

    static class DuaAdapter extends RecyclerView.Adapter<DuaAdapter.Holder> {
        private final Context context;
        private final List<Dua> items;
        private final AppPreferences prefs;
        /**
         * Keys are dua ids as strings, as they appear in the stored text; it holds the counters of
         * every stored dua, not only this category's, so rewriting the preference keeps the
         * others.
         */
        private final Map<String, Integer> counters = new HashMap<>();

        DuaAdapter(Context context, List<Dua> items) {
            this.context = context;
            this.items = items;
            this.prefs = new AppPreferences(context);
            // Each pair must hold a colon and an integer count: "12:3,40:0" gives 12 to 3 and 40
            // to 0.
            if (!TextUtils.isEmpty(prefs.getCountersDua())) {
                for (String pair : prefs.getCountersDua().split(",")) {
                    String[] idCount = pair.split(":");
                    counters.put(idCount[0], Integer.parseInt(idCount[1]));
                }
            }
        }

        /**
         * An id missing from the map means the dua was never counted, read as 0.
         */
        private int count(Dua dua) {
            Integer count = counters.get(String.valueOf(dua.getId()));
            return count == null ? 0 : count;
        }

        /**
         * Counts are clamped at 0: minus on a counter at 0 calls this with -1 and stores 0 again.
         * The string is rebuilt from the whole map in HashMap order, so pair order varies, which
         * the parser in the constructor does not depend on.
         */
        private void setCount(Holder holder, Dua dua, int count) {
            counters.put(String.valueOf(dua.getId()), Math.max(count, 0));
            List<String> pairs = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : counters.entrySet()) {
                pairs.add(entry.getKey() + ":" + entry.getValue());
            }
            prefs.setCountersDua(TextUtils.join(",", pairs));
            // Shows the stored value rather than the argument, so a clamped -1 appears as 0.
            holder.binding.counter.setText(String.valueOf(count(dua)));
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DuaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Dua dua = items.get(position);
            String language = LocaleHelper.getLanguage(context);
            // Same language choice as the category grid: Arabic, French, else English.
            boolean arabic = language.equalsIgnoreCase(context.getString(R.string.lang_ar));
            boolean french = language.equalsIgnoreCase(context.getString(R.string.lang_fr));
            String title = arabic ? dua.getTitle() : french ? dua.getTitleFr() : dua.getTitleEng();
            String content = arabic ? dua.getContent() : french ? dua.getContentFr() : dua.getContentEng();
            String note = arabic ? dua.getNote() : french ? dua.getNoteFr() : dua.getNoteEng();
            holder.binding.title.setText(title);
            holder.binding.content.setText(content);
            holder.binding.contentAlt.setText(dua.getContentTrans());
            holder.binding.note.setText(note);
            // Visibility is set both ways because holders are recycled; an empty or null note
            // hides the row.
            holder.binding.note.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
            holder.binding.counter.setText(String.valueOf(count(dua)));
            // Each tap reads the current count from the map, so repeated taps add up even though
            // the listener was set at bind time.
            holder.binding.plusButton.setOnClickListener(v -> setCount(holder, dua, count(dua) + 1));
            holder.binding.minusButton.setOnClickListener(v -> setCount(holder, dua, count(dua) - 1));
            holder.binding.copyButton.setOnClickListener(v -> {
                // getSystemService may return null; then the copy does nothing and no toast
                // appears.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // The copied text is the title, a newline and the content, in the language
                    // shown; the clip label is the app name.
                    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), title + "\n" + content));
                    Toast.makeText(context, context.getString(R.string.msg_then_copy_successfully), Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final DuaItemBinding binding;

            Holder(DuaItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
