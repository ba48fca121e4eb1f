package quran.taj.taleemulquran160.Adapters;

import android.content.Context;

import java.util.List;

import app.adapter.SurahAdapter;
import app.quran.AppPreferences;
import quran.taj.taleemulquran160.DataBase.Data.QuranData;

/**
 * SurahAdapter's rows without a progress figure, in the stored language.
 */
public class BaseAdapter extends SurahAdapter {

    public BaseAdapter(List<QuranData> items, Context context) {
        super(items, context, 0, AppPreferences.getInstance(context).getLanguage());
    }
}
