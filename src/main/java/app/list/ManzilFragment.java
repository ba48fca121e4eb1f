/*
 * Shows a fixed list of seven QuranItem rows in a vertical RecyclerView and hands the tapped row's
 * page to the hosting SelectionActivity. onCreateView builds everything each time the view is
 * created: it makes a fresh list, fills it through loadManzilList, wraps it in a SurahAdapter with
 * list type 4 and the saved language, and attaches a touch listener. The click handler reads the
 * same surahs field, so the list must be filled before any tap arrives.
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
public class ManzilFragment extends Fragment {
    private RecyclerView recyclerView;
    private SurahAdapter adapter;
    /**
     * Holds the rows shown by the adapter and read by the click handler; it stays null until
     * onCreateView runs, so loadManzilList cannot be called earlier.
     */
    private List<QuranItem> surahs;
    QuranDatabase database;

    public ManzilFragment() {
        // Required empty public constructor
    }

    // Fills the list with the surah at which each manzil begins
    private void loadManzilList(){
        // Rows are added in order, with the int id and the second string both running 1 to 7, so
        // the row at adapter position p holds id p + 1; for example, a tap at position 3 reads the
        // Al-Isra row.
        surahs.add(new QuranItem(1,"1","2","Al-Fatihah","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0627\u062a\u062d\u06c1","0"));
        surahs.add(new QuranItem(2,"2","168","Al-Maidah","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0627\u0626\u062f\u06c1","0"));
        surahs.add(new QuranItem(3,"3","329","Yunus","\u0633\u0648\u0631\u06c3 \u06cc\u0648\u0646\u0633","0"));
        surahs.add(new QuranItem(4,"4","449","Al-Isra","\u0633\u0648\u0631\u06c3 \u0628\u0646\u06cc \u0627\u0633\u0631\u0627\u0626\u06cc\u0644","0"));
        surahs.add(new QuranItem(5,"5","584","Ash-Shuara","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0639\u0631\u0627\u0621","0"));
        surahs.add(new QuranItem(6,"6","711","As-Saaffaat","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0635\u0651\u0627\u0641\u0627\u062a","0"));
        surahs.add(new QuranItem(7,"7","826","Qaaf","\u0633\u0648\u0631\u06c3 \u0642","0"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_manzil, container, false);
        database = new QuranDatabase(getContext());
        recyclerView = fragmentView.findViewById(R.id.recycler_view_manzil);
        // Making a new list each time the view is created keeps a second onCreateView call from
        // adding the seven rows twice.
        surahs = new ArrayList<>();
        loadManzilList();
        // List type 4 is the value this fragment passes to SurahAdapter; the other list fragments
        // pass 1, 2 and 3.
        adapter = new SurahAdapter(surahs, getContext(), 4 , AppPreferences.getInstance(getActivity()).getLanguage());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.OnItemTouchListener() {
            @Override
            public void onClick(View view, int position) {
                FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached, and instanceof is false for
                // null, so a tap then, or under any other host activity, does nothing instead of
                // failing a cast.
                if (activity instanceof SelectionActivity){
                    ((SelectionActivity)activity).openManzil(surahs.get(position).getPage());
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
