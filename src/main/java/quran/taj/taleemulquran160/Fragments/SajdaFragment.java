/*
 * Shows the sajda places in a vertical list built from a fixed table in this class and, on a tap,
 * asks the hosting SelectionActivity to open the chosen sajda by its index number.
 * prepareSajdaData fills sajdaList before BaseAdapter is created, and the touch listener reads the
 * tapped row back from the same list by its position. A tap in any other host activity, or after
 * the fragment is detached, does nothing.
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

public class SajdaFragment extends Fragment {
    DatabaseHelper db;
    private List<QuranData> sajdaList;
    private RecyclerView recyclerView;
    private BaseAdapter surahAdapter;

    public SajdaFragment() {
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
        View view = inflater.inflate(R.layout.fragment_sajda, container, false);

        db = new DatabaseHelper(getContext());

        recyclerView = view.findViewById(R.id.recycler_view_sajda);

        sajdaList = new ArrayList<>();
        // All fifteen rows come from prepareSajdaData; nothing is read from the database for this
        // list.
        prepareSajdaData();
        surahAdapter = new BaseAdapter(sajdaList, getContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(surahAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // getActivity returns null after detach, and instanceof is false for null, so the
                // cast below only runs when a SelectionActivity host is present.
                FragmentActivity activity = getActivity();
                if (activity instanceof SelectionActivity) {
                    SelectionActivity selectionActivity = (SelectionActivity) activity;
                    // Sends the row's index number, which equals its list position plus one.
                    // Tapping position 0 sends 1, the entry on page 160, and tapping position 14
                    // sends 15.
                    selectionActivity.openSajda(sajdaList.get(position).getIndexNumber());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }

    /**
     * Rows are index, display number, page, English title, Urdu title, and "0". The pages must
     * rise with the index, from 160 up to 543, so the list reads in mushaf order. Several English
     * titles are placeholders, so the Urdu title is the one that identifies the
     * surah. Entry 7 is a second sajda in the same surah as entry 6, which is why two rows share a
     * surah name.
     */
    private void prepareSajdaData() {
        // The indices run from 1 to 15 with no gaps, and each display number is the same value
        // written as a string. A row inserted in the middle means renumbering every later row to
        // keep index equal to position plus one.
        QuranData newSurah = new QuranData(1, "1", "160", "Al A'raf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0639\u0631\u0627\u0641", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(2, "2", "227", "Ar Ra'd", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u0639\u062f", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(3, "3", "246", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u062d\u0644", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(4, "4", "265", "English Title", "\u0633\u0648\u0631\u06c3 \u0628\u0646\u06cc \u0627\u0633\u0631\u0627\u0626\u06cc\u0644", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(5, "5", "279", "English Title", "\u0633\u0648\u0631\u06c3 \u0645\u0631\u06cc\u0645", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(6, "6", "302", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c", "0");
        sajdaList.add(newSurah);
        // This row's title string has a parenthesised suffix that the other rows lack, so it shows
        // longer in the list.
        newSurah = new QuranData(7, "7", "308", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c (\u0639\u0646\u062f\u0627\u0644\u0627\u0645\u0627\u0645 \u0627\u0644\u0634\u0627\u0641\u06cc)", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(8, "8", "329", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0631\u0642\u0627\u0646", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(9, "9", "342", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0645\u0644", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(10, "10", "376", "As-Sajdah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0633\u062c\u062f\u06c1", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(11, "11", "410", "Saad", "\u0633\u0648\u0631\u06c3 \u0635", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(12, "12", "433", "Ha-meem As-Sajda", "\u0633\u0648\u0631\u06c3 \u062d\u0670\u0645 \u0627\u0644\u0633\u062c\u062f\u06c1", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(13, "13", "476", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u062c\u0645", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(14, "14", "536", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642", "0");
        sajdaList.add(newSurah);
        newSurah = new QuranData(15, "15", "543", "Al-Alaq", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0644\u0642", "0");
        sajdaList.add(newSurah);
    }
}
