package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.bean.AlbumBean;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

/** Screen helpers shared by the media and album tests. */
abstract class MediaTestBase extends AppTestBase {
    static final byte[] VID = "not a picture".getBytes();
    static final Type ALBUMS = new TypeToken<List<AlbumBean>>() {}.getType();

    /** A real PNG: the screens decode what png() only signs. */
    static byte[] pic() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static List<AlbumBean> albums() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), ALBUMS);
    }

        static void click(Activity a, int id) {
        find(a, id).performClick();
        idle();
    }

    /** The view with this id on the screen or in its newest showing dialog. */
    static <V extends View> V find(Activity a, int id) {
        View v = a.findViewById(id);
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; v == null; i--) {
            v = ds.get(i).isShowing() ? ds.get(i).findViewById(id) : null;
        }
        return (V) v;
    }

    /** The laid-out view of a list item. */
    static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps media j in folder row i. */
    static void tapMedia(RecyclerView rv, int i, int j) {
        item(item(rv, i).findViewById(R.id.rvImgAndVideoItemList), j).performClick();
        idle();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void later() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static void opened(Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    static void back(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
