/*
 * Builds a plain text list of every sura from DataAccess, titled through AudioPlayer.title so the
 * rows follow the app language. It hands the tapped sura's number to the AudioPlayer that
 * StartActivity holds.
 */
package com.obvebex.ui.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.database.DataAccess;
import com.obvebex.model.Sura;
import com.obvebex.ui.start.StartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The suras, titled in the app language; a tap plays the sura's recitation in the activity's
 * player, which keeps playing after this screen closes.
 */
public class AudioFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Kept in the same order as the adapter's titles, so a row position indexes straight into it.
     */
    private List<Sura> suras;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, container, false);
        // Back steps up the navigation graph.
        view.findViewById(R.id.ib_back).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        suras = DataAccess.getInstance(requireContext()).getSuras();
        List<String> titles = new ArrayList<>();
        for (Sura sura : suras) {
            titles.add(AudioPlayer.title(requireContext(), sura));
        }
        ListView list = view.findViewById(R.id.lv_suras);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
        return view;
    }

    /**
     * Casts the host to StartActivity, so this fragment works only inside that activity; the
     * sura's id, not the row position, is the number played.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((StartActivity) requireActivity()).getAudioPlayer().play(suras.get(position).getId());
    }
}
