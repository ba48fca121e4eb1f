/*
 * Shows the saved bookmarks in a vertical list and opens the page viewer on the bookmarked page
 * when a row is tapped. onCreateView reads every bookmark from QuranDatabase once, hands that list
 * to BaseAdapter, and the touch listener looks up the tapped row in the same list by its position.
 * Because the list is loaded only when the view is created, bookmarks added or removed elsewhere
 * appear only after the view is rebuilt.
 */
package quran.taj.taleemulquran160.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.quran.QuranDatabase;
import quran.taj.taleemulquran160.Activities.PageViewActivity;
import quran.taj.taleemulquran160.Adapters.BaseAdapter;
import quran.taj.taleemulquran160.DataBase.Data.QuranData;
import quran.taj.taleemulquran160.R;
import quran.taj.taleemulquran160.utils.RecyclerTouchListener;

public class BookMarkFragment extends Fragment {
    QuranDatabase db;
    private List<QuranData> bookmarkList;
    private RecyclerView recyclerView;
    private BaseAdapter surahAdapter;

    public BookMarkFragment() {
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
        View view = inflater.inflate(R.layout.fragment_book_mark, container, false);

        // Bookmarks come from QuranDatabase, not from the DatabaseHelper that the other list
        // fragments use.
        db = new QuranDatabase(getContext());
        recyclerView = view.findViewById(R.id.recycler_view_bookMarkList);

        bookmarkList = new ArrayList<>();
        // If getBookmarks returns no rows, the list is empty and the touch listener never fires.
        bookmarkList.addAll(db.getBookmarks());
        surahAdapter = new BaseAdapter(bookmarkList, getContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(surahAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The extras carry the row's page number under PAGE_NO and its Arabic title under
                // PARA. The receiving activity must read these same keys, so renaming a key here
                // means changing it there as well.
                Intent intent = new Intent(getActivity(), PageViewActivity.class);
                intent.putExtra("PAGE_NO", bookmarkList.get(position).getPageNumber());
                intent.putExtra("PARA", bookmarkList.get(position).getArabicTitle());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }

    private void prepareSurahData() {
    }
}
