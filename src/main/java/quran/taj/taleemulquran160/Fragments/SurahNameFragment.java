/*
 * Lists every surah returned by DatabaseHelper.getAllSurah and, on a tap, passes the tapped
 * surah's whole QuranData record to SelectionActivity.openSurah. onCreateView builds the helper,
 * copies the query result into surahList, binds it through BaseAdapter to a vertical RecyclerView
 * and attaches the touch listener, which looks up rows by position in that same list.
 */
package quran.taj.taleemulquran160.Fragments;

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

import quran.taj.taleemulquran160.Activities.SelectionActivity;
import quran.taj.taleemulquran160.Adapters.BaseAdapter;
import quran.taj.taleemulquran160.DataBase.Data.QuranData;
import quran.taj.taleemulquran160.DataBase.DatabaseHelper;
import quran.taj.taleemulquran160.R;
import quran.taj.taleemulquran160.utils.RecyclerTouchListener;

public class SurahNameFragment extends Fragment {

    DatabaseHelper db;
    /**
     * Package-private, unlike the list fields in the other list fragments, so classes in this
     * package can reach it.
     */
    List<QuranData> surahList;
    private RecyclerView recyclerView;
    private BaseAdapter surahAdapter;

    public SurahNameFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surah_name, container, false);

        db = new DatabaseHelper(getContext());

        recyclerView = view.findViewById(R.id.recycler_view_surahList);

        // The copy is taken once per onCreateView, so the list reflects the database as it was
        // when the view was last built.
        surahList = new ArrayList<>(db.getAllSurah());
        surahAdapter = new BaseAdapter(surahList, getContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(surahAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // getActivity returns null after detach; instanceof then fails, so a late tap does
                // nothing instead of throwing.
                FragmentActivity activity = getActivity();
                if (activity instanceof SelectionActivity) {
                    SelectionActivity selectionActivity = (SelectionActivity) activity;
                    selectionActivity.openSurah(surahList.get(position));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }
}
