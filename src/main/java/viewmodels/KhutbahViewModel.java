/*
 * Serves one nikah's khutbah rows as a LiveData of paged lists. loadNikah builds a factory whose
 * data sources read the khutbah table 20 rows at a time, ordered by id. The view model owns one
 * DBHelper for its whole life and closes it when it is cleared. items is null until loadNikah
 * runs, and every call replaces it with a new LiveData, so observers must attach after loading.
 */
package viewmodels;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.List;

import com.hl.deeniyat.tohfaenikaah.dao.DBHelper;
import models.KhutbahItem;

/**
 * Pages one nikah's khutbah, in order, from the asset database.
 */
public class KhutbahViewModel extends AndroidViewModel {

    private static final int PAGE_SIZE = 20;

    private final DBHelper dbHelper;
    public LiveData<PagedList<KhutbahItem>> items;

    public KhutbahViewModel(Application application) {
        super(application);
        dbHelper = new DBHelper(application);
    }

    public void loadNikah(final int nikahId) {
        // With placeholders off, the list grows page by page instead of reserving empty rows for
        // the full count.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build();
        // The factory runs again each time a data source is invalidated. Every new source gets the
        // helper's database, which the helper keeps open until it is closed.
        items = new LivePagedListBuilder<>(new DataSource.Factory<Integer, KhutbahItem>() {
            @Override
            public DataSource<Integer, KhutbahItem> create() {
                // The id is passed as a string because rawQuery binds its arguments as text.
                return new KhutbahDataSource(dbHelper.getReadableDatabase(), String.valueOf(nikahId));
            }
        }, config).build();
    }

    @Override
    protected void onCleared() {
        // This closes the database that every data source was given.
        dbHelper.close();
    }

    private static class KhutbahDataSource extends PositionalDataSource<KhutbahItem> {

        private final SQLiteDatabase database;
        private final String nikahId;

        KhutbahDataSource(SQLiteDatabase database, String nikahId) {
            this.database = database;
            this.nikahId = nikahId;
        }

        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<KhutbahItem> callback) {
            // The rows are counted first, so the paging library knows where the list ends.
            int total = (int) DatabaseUtils.longForQuery(database,
                    "SELECT COUNT(*) FROM khutbah WHERE nikah_id = ?", new String[]{nikahId});
            int start = computeInitialLoadPosition(params, total);
            // For the three rows of nikah 2 and a request starting at 0, start is 0 and the load
            // size is the smaller of the requested size and 3 - 0, so load(0, 3) fetches
            // everything.
            callback.onResult(load(start, computeInitialLoadSize(params, start, total)), start, total);
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<KhutbahItem> callback) {
            // Later pages ask for a window of rows by start position and size, which maps straight
            // onto OFFSET and LIMIT.
            callback.onResult(load(params.startPosition, params.loadSize));
        }

        private List<KhutbahItem> load(int offset, int count) {
            List<KhutbahItem> rows = new ArrayList<>();
            // ORDER BY id keeps the offsets stable from page to page, so no row is skipped or
            // repeated at a page boundary. try-with-resources closes the cursor even if reading
            // throws.
            try (Cursor cursor = database.rawQuery(
                    "SELECT heading, description FROM khutbah WHERE nikah_id = ? ORDER BY id LIMIT ? OFFSET ?",
                    new String[]{nikahId, String.valueOf(count), String.valueOf(offset)})) {
                while (cursor.moveToNext()) {
                    // Columns 0 and 1 follow the SELECT order: heading, then description.
                    rows.add(new KhutbahItem(cursor.getString(0), cursor.getString(1)));
                }
            }
            return rows;
        }
    }
}
