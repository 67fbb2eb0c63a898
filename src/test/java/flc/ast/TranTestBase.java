/*
 * Helpers for the transfer tests: the generic type under which send records are stored, the route
 * from Home through the storage chooser to a sender screen, and a check of what the history screen
 * currently lists.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.activity.StorageActivity;
import flc.ast.activity.TranRecordActivity;
import flc.ast.adapter.TranRecordAdapter;
import flc.ast.bean.SendRecord;

import java.lang.reflect.Type;
import java.util.List;

/** Helpers of the transfer screens' tests. */
abstract class TranTestBase extends AppTestBase {
    /**
     * The anonymous TypeToken subclass keeps the full List<SendRecord> type for reading the stored
     * records.
     */
    static final Type RECORDS = new TypeToken<List<SendRecord>>() {
    }.getType();

    /** Home's send button, then a row of the storage chooser. */
    <T extends Activity> T fromStorage(int storageRow, Class<T> cls) {
        click(start(HomeActivity.class), R.id.ivTranSend);
        click(next(StorageActivity.class), storageRow);
        return next(cls);
    }

    /** The history screen lists n records, all of the given type. */
    static void shows(TranRecordActivity rec, int type, int n) {
        // Reads the adapter's data rather than the views, so it also counts rows that are not laid
        // out.
        List<SendRecord> shown = ((TranRecordAdapter) ((RecyclerView) rec.findViewById(R.id.rvTranRecordList))
                .getAdapter()).getData();
        // With n = 0 the loop checks nothing, so the type is then unchecked.
        assertEquals(n, shown.size());
        for (SendRecord record : shown) {
            assertEquals(type, record.type);
        }
    }
}
