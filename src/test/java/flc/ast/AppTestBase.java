/*
 * Shared Robolectric fixture. Before each test it mounts external storage, grants media and
 * contact permissions, empties the static mediaFiles and contacts lists, and registers host
 * ContentProviders under the MediaStore and contacts authorities. addFile writes real files and
 * appends them to mediaFiles, from which MediaProvider answers queries, deletes and opens, so a
 * row id is the list index plus one. The helpers click and then idle the paused main looper, find
 * views on screen or in the newest showing dialog, and take started activities from the shadow
 * application. After each test the shared send manager is cleared.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.file.transfer.core.TransferableSendManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the app's tests: mounted storage, granted permissions, a MediaStore over real
 * files and a contacts provider, plus looper and screen helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Robolectric's application for the running test, set in setUpHost.
     */
    protected Application app;
    /**
     * Static so that the providers, which Robolectric instantiates itself, can read it. Cleared
     * before each test; a file's index here fixes its MediaStore id as index + 1.
     */
    protected static final List<File> mediaFiles = new ArrayList<>();
    /**
     * ContactsProvider returns these arrays verbatim as rows, so each must line up with the
     * projection the app queries with.
     */
    protected static final List<String[]> contacts = new ArrayList<>();

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        mediaFiles.clear();
        contacts.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDownTransfer() {
        // The send manager is a process-wide singleton. Clearing it after each test keeps a server
        // started by one test from carrying into the next.
        TransferableSendManager.getInstance().clear();
    }

    /** Writes a file under the app's files dir and, for media and documents, lists it in the MediaStore. */
    protected File addFile(String relativePath, byte[] bytes) throws IOException {
        File file = new File(app.getFilesDir(), relativePath);
        // Creates nested folders such as DCIM as needed; the mkdirs result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Every file is appended whatever its extension. Appending is what makes it visible to
        // MediaProvider, which filters by kind at query time.
        mediaFiles.add(file);
        return file;
    }

    /** A decodable PNG of size x size pixels; each size gives other bytes. */
    protected static byte[] png(int size) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The pixels of a new TYPE_INT_RGB image are all zero, so the image is black. PNG encoding
        // here depends only on the size.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The number of files this process holds open. */
    protected static int openFiles() {
        // Counts the entries of the Linux per-process descriptor directory. Tests compare the
        // count before and after a screen opens to check nothing stays open.
        return new File("/proc/self/fd").list().length;
    }

    protected static void idle() {
        // Robolectric's paused main looper runs posted tasks only when idled, so the helpers call
        // this after each action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline. Each round sleeps 10 ms so background threads can post their
        // results, then idles so those posts are delivered.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected static String toast() {
        // Reads the message TextView of the latest toast's default view; this throws if no toast
        // was shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        click(find(a, id));
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** The view with this id on the screen or in its newest showing dialog. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(Activity a, int id) {
        View v = a.findViewById(id);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks shown dialogs newest first, skipping dismissed ones, until the id is found. With
        // no match anywhere, the index runs below 0 and the call throws, so callers ask only for
        // ids that exist.
        for (int i = dialogs.size() - 1; v == null; i--) {
            v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
        }
        return (V) v;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The laid-out view of a list item. */
    protected static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // Forces a 1080 by 5000 layout so the RecyclerView binds holders for the rows that fit.
        // Before any layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        // setup drives the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Takes the next activity the app started and checks its class. */
    protected Intent take(Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity is taken once, in start order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Takes the next activity the app started, checks its class and starts it. */
    protected <T extends Activity> T next(Class<T> cls) {
        // Builds the activity from the very intent the app sent, so its extras and data reach it.
        return Robolectric.buildActivity(cls, take(cls)).setup().get();
    }

    /** The host's MediaStore: rows are the files in mediaFiles; images, videos or all files by Uri. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        private static List<Integer> rows(Uri uri, String selection, String[] args) {
            String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < mediaFiles.size(); i++) {
                File file = mediaFiles.get(i);
                String name = file.getName();
                // Deleted files drop out, while the remaining files keep their index and so their
                // id.
                boolean match = !file.exists() ? false
                        : kind.equals("images") ? name.endsWith(".png") || name.endsWith(".jpg")
                        : kind.equals("video") ? name.endsWith(".mp4")
                        : kind.equals("audio") ? name.endsWith(".mp3") : true;
                if (match && uri.getLastPathSegment().matches("\\d+")) {
                    match = Integer.parseInt(uri.getLastPathSegment()) == i + 1;
                }
                // Any non-null selection is treated as a match on the file path in args[0]; the
                // selection text itself is not parsed.
                if (match && selection != null) {
                    match = file.getPath().equals(args[0]);
                }
                if (match) {
                    ids.add(i);
                }
            }
            return ids;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i : rows(uri, selection, args)) {
                File file = mediaFiles.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    // DATA yields the path, SIZE the byte length, and every other column the row
                    // id, whatever its name.
                    row[c] = column.equals(MediaStore.MediaColumns.DATA) ? file.getPath()
                            : column.equals(MediaStore.MediaColumns.SIZE) ? file.length() : (Object) (i + 1);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int count = 0;
            for (int i : rows(uri, selection, args)) {
                // Deletes the real file; only successful deletes are counted.
                count += mediaFiles.get(i).delete() ? 1 : 0;
            }
            return count;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<Integer> rows = rows(uri, null, null);
            if (rows.isEmpty()) {
                throw new FileNotFoundException(uri.toString());
            }
            // Opens only the first matching file, read-only. A non-numeric Uri gets the first
            // existing file of its kind.
            return ParcelFileDescriptor.open(mediaFiles.get(rows.get(0)),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The host's contacts: name and number of each entry in contacts. */
    public static class ContactsProvider extends MediaProvider {
        /**
         * Ignores the Uri, selection and sort: every query returns all contacts in insertion
         * order, placed by position under the projection. Delete and open are inherited from
         * MediaProvider.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] contact : contacts) {
                cursor.addRow(contact);
            }
            return cursor;
        }
    }
}
