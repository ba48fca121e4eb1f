/*
 * Lists paras read from QuranDatabase in a vertical RecyclerView and passes the whole tapped
 * QuranItem to the hosting SelectionActivity's openPara. Each onCreateView call opens a
 * QuranDatabase, copies its paras into a new list, builds a SurahAdapter with list type 2 and the
 * saved language, and adds a touch listener that indexes that same list by adapter position.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class ParaListFragment extends Fragment {
    private RecyclerView recyclerView;
    private SurahAdapter adapter;
    private List<QuranItem> paras;
    QuranDatabase database;
    AppPreferences settings;

    public ParaListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView =inflater.inflate(R.layout.fragment_para_list, container, false);
        settings = AppPreferences.getInstance(getActivity());
        database = new QuranDatabase(getContext());
        recyclerView = fragmentView.findViewById(R.id.recycler_view_paraList);
        paras = new ArrayList<>();
        // The rows are copied into this fragment's own list, so the adapter and the click handler
        // share one list in the order getParas returned; an empty result just gives a list with no
        // rows to tap.
        paras.addAll(database.getParas());
        // List type 2 is the value this fragment passes to SurahAdapter; the language comes from a
        // fresh getInstance call rather than from the settings field set just above.
        adapter = new SurahAdapter(paras, getContext(), 2 , AppPreferences.getInstance(getActivity()).getLanguage());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.OnItemTouchListener() {
            @Override
            public void onClick(View view, int position) {
                FragmentActivity activity = getActivity();
                // A null activity after detach, or any host other than SelectionActivity, makes
                // the tap a no-op.
                if (activity instanceof SelectionActivity){
                    ((SelectionActivity)activity).openPara(paras.get(position));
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
