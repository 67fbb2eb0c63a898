/*
 * Helpers shared by the media tests: fixed bytes for files that are not pictures, a read of the
 * stored album list, a tap on a media item inside a folder row, a step of the main looper, and
 * passing a finished screen's result back to the screen that started it.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.bean.AlbumBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

/** Screen helpers shared by the media and album tests. */
abstract class MediaTestBase extends AppTestBase {
    /**
     * Bytes that do not decode as an image, used as the content of video, music and document
     * files.
     */
    static final byte[] VID = "not a picture".getBytes();
    static final Type ALBUMS = new TypeToken<List<AlbumBean>>() {}.getType();

    static List<AlbumBean> albums() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), ALBUMS);
    }

    /** Taps media j in folder row i. */
    static void tapMedia(RecyclerView rv, int i, int j) {
        // Each folder row holds its own inner list, so item j is looked up in that row's list and
        // not in the outer one.
        row(row(rv, i).findViewById(R.id.rvImgAndVideoItemList), j).performClick();
        idle();
    }

    static void later() {
        // Runs main-thread tasks due within the next 600 ms of fake time, for work that is posted
        // with a delay.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    static void back(Activity from, Activity to) {
        // The starting intent serves as the request, together with the result code and data that
        // from set before it finished.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
