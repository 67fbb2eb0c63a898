package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.activity.StorageActivity;
import flc.ast.activity.TranRecordActivity;
import flc.ast.adapter.TranRecordAdapter;
import flc.ast.bean.SendRecord;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.imageio.ImageIO;

/** Helpers of the transfer screens' tests. */
abstract class TranTestBase extends AppTestBase {
    static final Type RECORDS = new TypeToken<List<SendRecord>>() {
    }.getType();

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** A decodable PNG (the base's png() is a signature only, which Robolectric cannot decode). */
    static byte[] image(int size) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(View recycler, int i) {
        RecyclerView rv = (RecyclerView) recycler;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    Intent take(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Home's send button, then a row of the storage chooser. */
    <T extends Activity> T fromStorage(int storageRow, Class<T> cls) {
        click(start(HomeActivity.class), R.id.ivTranSend);
        click(next(StorageActivity.class), storageRow);
        return next(cls);
    }

    /** The history screen lists n records, all of the given type. */
    static void shows(TranRecordActivity rec, int type, int n) {
        List<SendRecord> shown = ((TranRecordAdapter) ((RecyclerView) rec.findViewById(R.id.rvTranRecordList))
                .getAdapter()).getData();
        assertEquals(n, shown.size());
        for (SendRecord record : shown) {
            assertEquals(type, record.type);
        }
    }
}
