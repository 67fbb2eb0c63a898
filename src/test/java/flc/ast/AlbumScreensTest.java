/*
 * Drives the album screens end to end under Robolectric. It covers library lists split by privacy,
 * creating an album from imported files, importing into an existing album, and rename, move-out
 * and delete in the details screen. Each test seeds three PNG files in the host MediaStore and
 * stored albums through SPUtil under ALBUMS. Screens are reached either by clicking from
 * HomeActivity or by setting static fields on an activity before starting it. Results are checked
 * by reading the stored album list back through albums().
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tapquick.lsxx.R;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.ImportFileActivity;
import flc.ast.activity.PreviewImgActivity;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;

public class AlbumScreensTest extends MediaTestBase {
    /**
     * Set by albumsStored. a and b share the DCIM folder while c is alone in Pics, so import lists
     * show two folder rows.
     */
    File a, b, c;

    /** Files a, b in DCIM and c in Pics; a phone album "A" of b and c and a privacy album "P" of a. */
    void albumsStored() throws Exception {
        a = addFile("DCIM/a.png", png(4));
        b = addFile("DCIM/b.png", png(4));
        c = addFile("Pics/c.png", png(4));
        SPUtil.putObject(app, Arrays.asList(album(1L, false, "A", b, c), album(2L, true, "P", a)), ALBUMS);
    }

    /**
     * The images are the given files in argument order, all unselected.
     */
    static AlbumBean album(Long id, boolean privacy, String name, File... files) {
        List<ImageBean> images = new ArrayList<>();
        for (File f : files) {
            images.add(new ImageBean(f.getPath(), false));
        }
        return new AlbumBean(id, privacy, name, images);
    }

    /**
     * Paths of the stored album at this list index, in stored order.
     */
    static List<String> paths(int album) {
        List<String> paths = new ArrayList<>();
        for (ImageBean i : albums().get(album).images) {
            paths.add(i.path);
        }
        return paths;
    }

    /**
     * Reaches the library through the Home file tab, as a user would. privacy picks the
     * privacy-album entry instead of the phone-album one.
     */
    AlbumLibActivity lib(boolean privacy) throws Exception {
        HomeActivity h = start(HomeActivity.class);
        click(h, R.id.tvHomeFile);
        click(h, privacy ? R.id.ivFilePrivacyAlbum : R.id.ivFilePhoneAlbum);
        return next(AlbumLibActivity.class);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) find(a, id)).setText(s);
    }

    @Test
    public void libraryListsItsKindAndCreatesAlbumFromImport() throws Exception {
        albumsStored();
        AlbumLibActivity l = lib(true);
        RecyclerView rv = l.findViewById(R.id.albumList);
        // The privacy library lists only P; phone album A is filtered out.
        assertEquals(1, count(rv));
        assertEquals("P", text(row(rv, 0), R.id.tvAlbumItemName));
        click(l, R.id.ivAlbumLibAdd);
        // The create dialog's first row leads to ImportFileActivity. Picking folder row 1, which
        // holds only c, and starting the import returns c to the pending album.
        row(find(l, R.id.rvDialogCreateList), 0).performClick();
        idle();
        ImportFileActivity imp = next(ImportFileActivity.class);
        RecyclerView ir = imp.findViewById(R.id.rvImportFileList);
        waitFor(() -> count(ir) == 2);
        row(ir, 1).performClick();
        click(imp, R.id.tvImportFileStart);
        back(imp, l);
        type(l, R.id.etDialogCreateText, "New");
        click(l, R.id.ivDialogCreateRight);
        later();
        assertEquals("New", text(next(AlbumDetailsActivity.class), R.id.tvAlbumDetailsTitle));
        // The new album is appended after A and P, so it is index 2, and it takes the library's
        // privacy mode.
        assertTrue(albums().get(2).privacy);
        assertEquals(Arrays.asList(c.getPath()), paths(2));
    }

    @Test
    public void libraryEmptyViewCreateToastsAndAddMode() throws Exception {
        albumsStored();
        // Overwrites the store with only the private album, so the phone library starts empty.
        SPUtil.putObject(app, Arrays.asList(album(2L, true, "P", a)), ALBUMS);
        AlbumLibActivity l = lib(false);
        assertEquals(View.VISIBLE, l.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, l.findViewById(R.id.albumList).getVisibility());
        click(l, R.id.ivAlbumLibAdd);
        click(l, R.id.ivDialogCreateRight);
        // Confirming with an empty name toasts first. With a name but no imported files it toasts
        // the second message.
        assertEquals("Please enter an album name", toast());
        type(l, R.id.etDialogCreateText, "New");
        click(l, R.id.ivDialogCreateRight);
        assertEquals("Please import files first", toast());
        // Add mode is entered through static fields, not the intent. Tapping an album then appends
        // listPath to it, in listPath order.
        AlbumLibActivity.isAdd = AlbumLibActivity.isPrivacy = true;
        AlbumLibActivity.listPath = new ArrayList<>(Arrays.asList(c.getPath(), a.getPath()));
        AlbumLibActivity m = start(AlbumLibActivity.class);
        row(m.findViewById(R.id.albumList), 0).performClick();
        idle();
        // The completion dialog's close button stays disabled while the paths are being saved.
        // later() lets the save finish, after which close finishes the screen.
        assertFalse(find(m, R.id.ivDialogComClose).isEnabled());
        later();
        assertEquals(Arrays.asList(c.getPath(), a.getPath()), paths(0));
        click(m, R.id.ivDialogComClose);
        assertTrue(m.isFinishing());
    }

    @Test
    public void importCountsSelectionAndReturnsPathsToAlbum() throws Exception {
        albumsStored();
        // The details screen reads its album from the static myBean. Index 0 is A, holding b and
        // c.
        AlbumDetailsActivity.myBean = albums().get(0);
        AlbumDetailsActivity d = start(AlbumDetailsActivity.class);
        click(d, R.id.ivAlbumDetailsImport);
        ImportFileActivity imp = next(ImportFileActivity.class);
        RecyclerView ir = imp.findViewById(R.id.rvImportFileList);
        waitFor(() -> count(ir) == 2);
        click(imp, R.id.tvImportFileStart);
        assertEquals("Please import files first", toast());
        // Tapping a folder row selects all its media: row 0 (a, b) makes 2. tapMedia(ir, 1, 0)
        // adds c, making 3. tapMedia(ir, 0, 1) turns one DCIM file off, leaving 2.
        row(ir, 0).performClick();
        assertEquals("Import (2)", text(imp, R.id.tvImportFileStart));
        tapMedia(ir, 1, 0);
        assertEquals("Import (3)", text(imp, R.id.tvImportFileStart));
        tapMedia(ir, 0, 1);
        assertEquals("Import (2)", text(imp, R.id.tvImportFileStart));
        click(imp, R.id.tvImportFileStart);
        back(imp, d);
        // The selection leaves a and c. c is already in A and appears once, so only a is appended
        // after b and c.
        assertEquals(Arrays.asList(b.getPath(), c.getPath(), a.getPath()), paths(0));
    }

    @Test
    public void detailsRenameMoveDeleteAndRemoveEmptyAlbum() throws Exception {
        albumsStored();
        // With no album set, the details screen starts without showing any dialog.
        AlbumDetailsActivity.myBean = null;
        start(AlbumDetailsActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        AlbumLibActivity l = lib(false);
        row(l.findViewById(R.id.albumList), 0).performClick();
        AlbumDetailsActivity d = next(AlbumDetailsActivity.class);
        RecyclerView rv = d.findViewById(R.id.rvAlbumInfoList);
        waitFor(() -> count(rv) == 2);
        tapMedia(rv, 1, 0);
        // Tapping a picture opens the preview. take only checks its class and consumes the intent.
        take(PreviewImgActivity.class);
        click(d, R.id.ivAlbumDetailsRename);
        type(d, R.id.etDialogRenameText, "");
        click(d, R.id.ivDialogRenameRight);
        assertEquals("Please enter an album name", toast());
        type(d, R.id.etDialogRenameText, "B");
        click(d, R.id.ivDialogRenameRight);
        assertEquals("B", text(d, R.id.tvAlbumDetailsTitle));
        assertEquals("B", albums().get(0).name);
        click(d, R.id.tvAlbumDetailsManage);
        click(d, R.id.tvAlbumDetailsMove);
        assertEquals("Please select files to move out", toast());
        // In manage mode, tapping row 1 selects c. Moving out drops it from the album but leaves
        // the file on disk.
        row(rv, 1).performClick();
        click(d, R.id.tvAlbumDetailsMove);
        later();
        waitFor(() -> count(rv) == 1);
        assertEquals(Arrays.asList(b.getPath()), paths(0));
        assertTrue(c.exists());
        click(d, R.id.tvAlbumDetailsManage);
        // Manage is toggled off and on before deleting. Confirming deletes b's file, the now-empty
        // album is removed from the store, and the screen finishes.
        click(d, R.id.tvAlbumDetailsManage);
        click(d, R.id.tvAlbumDetailsDelete);
        click(d, R.id.ivDialogDeleteRight);
        waitFor(d::isFinishing);
        assertFalse(b.exists());
        assertEquals(1, albums().size());
        assertEquals("P", albums().get(0).name);
    }
}
