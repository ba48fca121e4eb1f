/*
 * Lists surahs read from QuranDatabase in a vertical RecyclerView and passes the tapped QuranItem
 * itself to the hosting SelectionActivity's openSurah. onCreateView loads preferences and the
 * database, copies getSurahs into a fresh list, builds a SurahAdapter with list type 1 and the
 * saved language, then adds a touch listener that reads the same list by adapter position.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SurahAdapter;
import app.listener.RecyclerTouchListener;
import app.model.QuranItem;
import app.quran.QuranDatabase;
import app.quran.AppPreferences;
import quran.taj.taleemulquran160.Activities.SelectionActivity;
import quran.taj.taleemulquran160.R;

public class SurahNameFragment extends Fragment {
    private RecyclerView recyclerView;
    private SurahAdapter adapter;
    /**
     * This field is package-private and rebuilt on each onCreateView, and the click handler reads
     * it; replacing it without updating the adapter would make taps and shown rows disagree.
     */
    List<QuranItem> surahs;
    AppPreferences settings;
    QuranDatabase database;

    public SurahNameFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_surah_name, container, false);
        settings = AppPreferences.getInstance(getActivity());
        database = new QuranDatabase(getContext());
        recyclerView = fragmentView.findViewById(R.id.recycler_view_surahList);
        surahs = new ArrayList<>();
        // An empty result leaves the list empty, and the view shows no rows.
        surahs.addAll(database.getSurahs());
        adapter = new SurahAdapter(surahs, getContext(), 1, settings.getLanguage());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.OnItemTouchListener() {
            @Override
            public void onClick(View view, int position) {
                FragmentActivity activity = getActivity();
                // A null activity after detach, or any other host, fails the instanceof test, and
                // the tap is dropped.
                if (activity instanceof SelectionActivity){
                    ((SelectionActivity)activity).openSurah(surahs.get(position));
                }
                else{
                    return;
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        return fragmentView;
    }
}
