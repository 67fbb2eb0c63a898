/*
 * Drives the two document lists through the same checks: the Documents screen reached from the
 * File tab, and the folder view LookFileActivity. The checks cover the info dialog's fields,
 * opening a file with and without a matching viewer registered, and manage-mode delete of one row
 * and then the rest. The shared helpers take the list id and each screen's button ids, so both
 * screens run the same steps. Rows are read through the DocumentAdapter's data rather than from
 * views.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tapquick.lsxx.R;

import flc.ast.activity.DocumentActivity;
import flc.ast.activity.LookFileActivity;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocumentBean;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DocumentScreensTest extends AppTestBase {

    /**
     * Cast so that tests read DocumentBean data directly.
     */
    static DocumentAdapter docs(Activity a, int rv) {
        return (DocumentAdapter) ((RecyclerView) a.findViewById(rv)).getAdapter();
    }

    static String names(Activity a, int rv) {
        String s = "";
        // Names joined by single spaces in adapter order, e.g. "a.pdf b.txt".
        for (DocumentBean b : docs(a, rv).getData()) s += b.name + " ";
        return s.trim();
    }

    /** Taps row pos itself (child 0) or one of its views. */
    static void tap(Activity a, int rv, int pos, int child) {
        // Idles first so pending updates are bound. Unlike row(), no layout is forced, so the row
        // must already have a bound holder.
        idle();
        View row = ((RecyclerView) a.findViewById(rv)).findViewHolderForAdapterPosition(pos).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        idle();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Info shows the row's name, path, size; opening without a viewer app toasts, with one views the uri. */
    static void infoAndOpen(Activity a, int rv, String size, String uri) throws Exception {
        // Taken before the tap so the dialog is compared with row 0's bean.
        DocumentBean b = docs(a, rv).getItem(0);
        tap(a, rv, 0, R.id.ivDocumentItemInfo);
        assertEquals(b.name, dialogText(R.id.tvDialogInfoName));
        assertEquals(b.path, dialogText(R.id.tvDialogInfoPosition));
        // size is the expected formatted text; a 2048-byte file shows as "2.0KB 2048 bytes".
        assertEquals(size, dialogText(R.id.tvDialogInfoSize));
        // Only the AM/PM suffix is checked, with the string picked by the current clock, so the
        // result does not hang on the exact time.
        assertTrue(dialogText(R.id.tvDialogInfoDate).endsWith(app().getString(TimeUtils.isPm() ? R.string.afternoon : R.string.morning)));
        tap(a, rv, 0, R.id.llDocumentItemPreview);
        // With no activity matching ACTION_VIEW for the file's type, the app toasts and starts
        // nothing.
        assertEquals(app().getString(R.string.no_preveiw_app), toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        ComponentName viewer = new ComponentName("host.viewer", "host.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType(b.type);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers a viewer whose filter matches the bean's MIME type in the default category, so
        // the same tap now resolves and starts it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        tap(a, rv, 0, R.id.llDocumentItemPreview);
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
    }

    /** Deleting none toasts; one selected row's file goes; select all then deletes the rest, leaving no data. */
    static void manageDelete(Activity a, int rv, int manage, int delete, int noData) throws Exception {
        // Both callers create exactly two files before calling.
        waitFor(() -> docs(a, rv).getItemCount() == 2);
        click(a, manage);
        click(a, delete);
        assertEquals(app().getString(R.string.please_sel_delete_file), toast());
        // Paths are taken before deleting, since the adapter's rows shift after a removal.
        File gone = new File(docs(a, rv).getItem(0).path), kept = new File(docs(a, rv).getItem(1).path);
        tap(a, rv, 0, 0);
        click(a, delete);
        // Confirms straight through the latest dialog. waitFor then idles until the removal
        // reaches the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        waitFor(() -> docs(a, rv).getItemCount() == 1);
        assertFalse(gone.exists());
        assertEquals(kept.getName(), docs(a, rv).getItem(0).name);
        // Manage is clicked twice, and delete then takes the remaining row without a tap on it.
        click(a, manage);
        click(a, manage);
        click(a, delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        waitFor(() -> a.findViewById(noData).getVisibility() == View.VISIBLE);
        assertFalse(kept.exists());
    }

    @Test
    public void fileTabOpensDocumentsOfTheListedTypesWithInfoAndOpen() throws Exception {
        // Of the three files, only the PDF and the text file are expected in the list; the PNG is
        // left out by its type.
        addFile("d/a.pdf", new byte[2048]);
        addFile("d/b.txt", new byte[3]);
        addFile("d/c.png", png(1));
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tvHomeFile);
        click(home, R.id.tvFileFile);
        DocumentActivity a = next(DocumentActivity.class);
        waitFor(() -> names(a, R.id.rvDocuList).equals("a.pdf b.txt"));
        // The Uri ends in 1 because a.pdf was added first, so its MediaStore id is 1.
        infoAndOpen(a, R.id.rvDocuList, "2.0KB 2048 bytes", "content://media/external/file/1");
    }

    @Test
    public void documentsManageSelectAndDelete() throws Exception {
        addFile("d/a.pdf", new byte[5]);
        addFile("d/b.doc", new byte[6]);
        DocumentActivity a = start(DocumentActivity.class);
        manageDelete(a, R.id.rvDocuList, R.id.tvDocuManage, R.id.tvDocuDelete, R.id.tvDocuNoData);
    }

    @Test
    public void folderViewInfoOpenAndDelete() throws Exception {
        // Written directly rather than through addFile, so these files are absent from the host
        // MediaStore. The folder view must list the directory itself.
        File dir = new File(app.getFilesDir(), "f");
        FileIOUtils.writeFileFromString(new File(dir, "x.txt"), "abc");
        FileIOUtils.writeFileFromString(new File(dir, "y.txt"), "def");
        LookFileActivity.lookPath = dir.getPath();
        // The descriptor count must be the same before and after start, so loading the folder
        // leaves no file open.
        int open = openFiles();
        LookFileActivity a = start(LookFileActivity.class);
        assertEquals(open, openFiles());
        infoAndOpen(a, R.id.rvLookFileList, "3.0B 3 bytes", Uri.fromFile(new File(docs(a, R.id.rvLookFileList).getItem(0).path)).toString());
        manageDelete(a, R.id.rvLookFileList, R.id.tvLookFileManage, R.id.tvLookFileDelete, R.id.tvLookFileNoData);
    }
}
