/*
 * Shows a fixed list of fifteen QuranItem rows in a vertical RecyclerView and sends the tapped
 * row's page to the hosting SelectionActivity's openSajda. onCreateView rebuilds the list, the
 * SurahAdapter (list type 3, saved language) and the touch listener every time the view is
 * created. The click handler closes over the surahs field, so rows are matched by adapter
 * position, not by name.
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
public class SajdaFragment extends Fragment {
    private RecyclerView recyclerView;
    private SurahAdapter adapter;
    /**
     * This stays null until onCreateView runs; loadSajdaList writes straight into it, so the list
     * must be created first.
     */
    private List<QuranItem> surahs;
    QuranDatabase database;

    public SajdaFragment() {
        // Required empty public constructor
    }
    // Fills the list with the surahs that contain a sajda
    private void loadSajdaList(){
        // Ids and the second string run 1 to 15 in add order, so adapter position p holds id p +
        // 1; a tap at position 0 opens the Al Araf row and a tap at position 14 opens the Al-Alaq
        // row.
        surahs.add(new QuranItem(1,"1","280","Al Araf","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0639\u0631\u0627\u0641","0"));
        surahs.add(new QuranItem(2,"2","399","Ar Rad","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u0639\u062f","0"));
        surahs.add(new QuranItem(3,"3","433","Al-Nahl","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u062d\u0644","0"));
        surahs.add(new QuranItem(4,"4","467","Al-Israel","\u0633\u0648\u0631\u06c3 \u0628\u0646\u06cc \u0627\u0633\u0631\u0627\u0626\u06cc\u0644","0"));
        surahs.add(new QuranItem(5,"5","492","Maryam" ,"\u0633\u0648\u0631\u06c3 \u0645\u0631\u06cc\u0645","0"));
        // This row and the next both carry the Latin name Al-Hajj with different values, so
        // nothing here may look rows up by name; position is the only key.
        surahs.add(new QuranItem(6,"6","532","Al-Hajj","\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c","0"));
        surahs.add(new QuranItem(7,"7","544","Al-Hajj","\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c (\u0639\u0646\u062f\u0627\u0644\u0627\u0645\u0627\u0645 \u0627\u0644\u0634\u0627\u0641\u06cc)","0"));
        surahs.add(new QuranItem(8,"8","581","Al Furqan","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0631\u0642\u0627\u0646","0"));
        surahs.add(new QuranItem(9,"9","604","An-Naml","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0645\u0644","0"));
        surahs.add(new QuranItem(10,"10","664","Al-Sajdah","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0633\u062c\u062f\u06c1" ,"0"));
        surahs.add(new QuranItem(11,"11","725","Sad","\u0633\u0648\u0631\u06c3 \u0635","0"));
        surahs.add(new QuranItem(12,"12","766","Ha-meem As-Sajda","\u0633\u0648\u0631\u06c3 \u062d\u0670\u0645 \u0627\u0644\u0633\u062c\u062f\u06c1","0"));
        surahs.add(new QuranItem(13,"13","843","An-Najm","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u062c\u0645","0"));
        surahs.add(new QuranItem(14,"14","940","Inshiqaq","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642","0"));
        surahs.add(new QuranItem(15,"15","952","Al-Alaq","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0644\u0642","0"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_sajda, container, false);
        database = new QuranDatabase(getContext());
        recyclerView = fragmentView.findViewById(R.id.recycler_view_sajda);
        // Starting from a new list keeps a rebuilt view at fifteen rows rather than thirty.
        surahs = new ArrayList<>();
        loadSajdaList();
        // List type 3 is the value this fragment passes to SurahAdapter; the other list fragments
        // pass 1, 2 and 4.
        adapter = new SurahAdapter(surahs, getContext(), 3 , AppPreferences.getInstance(getActivity()).getLanguage());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.OnItemTouchListener() {
            @Override
            public void onClick(View view, int position) {
                FragmentActivity activity = getActivity();
                // If the fragment is detached, getActivity() is null and instanceof is false, so
                // the tap is ignored, as it is under any host other than SelectionActivity.
                if (activity instanceof SelectionActivity){
                    ((SelectionActivity)activity).openSajda(surahs.get(position).getPage());
                }
                else{
                    return;
                }
            }

            // Long presses reach the listener but have no effect in this list.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        return fragmentView;
    }
}
