/*
 * Shows the manzil divisions in a vertical list and, on a tap, asks the hosting SelectionActivity
 * to open the chosen manzil by its index number. onCreateView fills manzilList through
 * prepareManzilData, wraps it in BaseAdapter and attaches the touch listener, which reads the
 * tapped row back from the same list. A tap does nothing when the fragment sits in any other
 * activity.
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

/**
 * Lists the seven manzil starting points from a fixed table rather than from the database.
 */
public class ManzilFragment extends Fragment {
    DatabaseHelper db;
    private List<QuranData> manzilList;
    private RecyclerView recyclerView;
    private BaseAdapter surahAdapter;

    public ManzilFragment() {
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
        View view = inflater.inflate(R.layout.fragment_manzil, container, false);

        db = new DatabaseHelper(getContext());
        recyclerView = view.findViewById(R.id.recycler_view_manzil);

        manzilList = new ArrayList<>();
        // The rows are added before the adapter is created, so the adapter starts with all seven
        // entries.
        prepareManzilData();
        surahAdapter = new BaseAdapter(manzilList, getContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(surahAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // getActivity returns null once the fragment is detached; instanceof is false for
                // null, so a late tap is ignored instead of throwing.
                FragmentActivity activity = getActivity();
                if (activity instanceof SelectionActivity) {
                    SelectionActivity selectionActivity = (SelectionActivity) activity;
                    // Passes the row's index number, not its list position. Tapping position 3
                    // sends 4, the fourth manzil, whose row starts on page 255.
                    selectionActivity.openManzil(manzilList.get(position).getIndexNumber());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }
    /**
     * Each row holds an index, a display number, a starting page, an English title, a second title
     * string and "0", the same shape SajdaFragment uses. The starting pages rise 2, 97, 188, 255,
     * 331, 402, 467, one per manzil, so a new or edited row must keep that order for the list to
     * read from the front of the book to the back.
     */
    private void prepareManzilData() {
        QuranData newManzil = new QuranData(1, "1", "2", "Al-Fatihah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0627\u062a\u062d\u06c1", "0");
        manzilList.add(newManzil);
        newManzil = new QuranData(2, "2", "97", "Al-Ma'idah'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0627\u0626\u062f\u06c1", "0");
        manzilList.add(newManzil);
        newManzil = new QuranData(3, "3", "188", "Yunus", "\u0633\u0648\u0631\u06c3 \u06cc\u0648\u0646\u0633", "0");
        manzilList.add(newManzil);
        newManzil = new QuranData(4, "4", "255", "English Title", "\u0633\u0648\u0631\u06c3 \u0628\u0646\u06cc \u0627\u0633\u0631\u0627\u0626\u06cc\u0644", "0");
        manzilList.add(newManzil);
        newManzil = new QuranData(5, "5", "331", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0639\u0631\u0627\u0621", "0");
        manzilList.add(newManzil);
        newManzil = new QuranData(6, "6", "402", "As-Saaffaat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0635\u0651\u0627\u0641\u0627\u062a", "0");
        manzilList.add(newManzil);
        newManzil = new QuranData(7, "7", "467", "English Title", "\u0633\u0648\u0631\u06c3 \u0642", "0");
        manzilList.add(newManzil);
    }
}
