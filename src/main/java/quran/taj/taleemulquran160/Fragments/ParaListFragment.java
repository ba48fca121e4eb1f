/*
 * Lists every para returned by DatabaseHelper.getAllParas in a vertical list and hands the tapped
 * para's full record to SelectionActivity.openPara. The query runs once per onCreateView, and row
 * positions index the same paraList that the adapter was built from.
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

public class ParaListFragment extends Fragment {
    DatabaseHelper db;
    private List<QuranData> paraList;
    private RecyclerView recyclerView;
    private BaseAdapter surahAdapter;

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
        View view = inflater.inflate(R.layout.fragment_para_list, container, false);

        db = new DatabaseHelper(getContext());
        recyclerView = view.findViewById(R.id.recycler_view_paraList);

        // The ArrayList constructor copies the query result into a list owned by this fragment and
        // throws if the result is null. If the query returns no rows, the list is empty and no
        // taps can reach the listener.
        paraList = new ArrayList<>(db.getAllParas());
        surahAdapter = new BaseAdapter(paraList, getContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(surahAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Unlike the manzil and sajda lists, this passes the whole QuranData row rather
                // than its index number, so openPara decides which fields to use. A tap does
                // nothing if the host is not a SelectionActivity, or if the activity is null after
                // the fragment is detached.
                FragmentActivity activity = getActivity();
                if (activity instanceof SelectionActivity) {
                    SelectionActivity selectionActivity = (SelectionActivity) activity;
                    selectionActivity.openPara(paraList.get(position));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }
}
