/*
 * Drives the File tab of HomeActivity and the picture and video screens it opens, using four media
 * files written before each screen is built. home() writes the files and opens the tab, and list()
 * goes on to the picture or video list and waits for its folder rows to load. The tests then check
 * counts, grouping, selection, deletion, the hand-off to the album screen and both preview
 * screens. Results are read from views, toasts, files on disk and static fields of the activities.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tapquick.lsxx.R;

import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.activity.PreviewImgActivity;
import flc.ast.activity.PreviewVideoActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

public class MediaScreensTest extends MediaTestBase {
    /**
     * Pictures a and b share the DCIM folder, c is alone in Pics and v is the only video; the
     * assertions below depend on this layout.
     */
    File a, b, c, v;
    /**
     * Kept as a controller so a test can pause and resume the home screen to make it count again.
     */
    ActivityController<HomeActivity> home;

    HomeActivity home() throws Exception {
        a = addFile("DCIM/a.png", png(4));
        b = addFile("DCIM/b.jpg", png(4));
        c = addFile("Pics/c.png", png(4));
        v = addFile("Movies/v.mp4", VID);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity h = home.get();
        click(h, R.id.tvHomeFile);
        return h;
    }

    ImgAndVideoActivity list(boolean video, int rows) throws Exception {
        click(home(), video ? R.id.tvFileVideo : R.id.tvFilePicture);
        ImgAndVideoActivity s = next(ImgAndVideoActivity.class);
        // Loading is asynchronous, so the test waits for the expected number of folder rows: two
        // for pictures (DCIM and Pics), one for video.
        waitFor(() -> count(s.findViewById(R.id.rvImgAndVideoList)) == rows);
        return s;
    }

    @Test
    public void fileTabShowsDeviceCountsAndOpensScreens() throws Exception {
        // 100 blocks in total with 25 free and 25 available, so the memory figure expected below
        // is (100 - 25) / 100 = 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        // These give the music and document counts one item each, while the picture count of 3
        // comes from a, b and c.
        addFile("Music/s.mp3", VID);
        addFile("Docs/d.pdf", VID);
        HomeActivity h = home();
        waitFor(() -> text(h, R.id.tvFilePictureNum).equals("3 items"));
        assertEquals("1 items", text(h, R.id.tvFileVideoNum));
        assertEquals("1 items", text(h, R.id.tvFileMusicNum));
        assertEquals("1 items", text(h, R.id.tvFileFileNum));
        assertEquals("75%", text(h, R.id.tvFileMemoryNum));
        assertEquals(Build.MANUFACTURER, text(h, R.id.tvFileName));
        assertEquals(Build.MODEL, text(h, R.id.tvFileMode));
        // Only the year is checked, so the test does not depend on the day or week it runs.
        assertTrue(text(h, R.id.tvFileDateWeekYear).contains("" + Calendar.getInstance().get(Calendar.YEAR)));
        click(h, R.id.tvFileVideo);
        take(ImgAndVideoActivity.class);
        // The two list buttons open the same screen and are told apart by its static isVideo flag;
        // take() is enough here because only the start request matters, not a built screen.
        assertTrue(ImgAndVideoActivity.isVideo);
        click(h, R.id.tvFilePicture);
        take(ImgAndVideoActivity.class);
        assertFalse(ImgAndVideoActivity.isVideo);
        click(h, R.id.tvFileFile);
        take(DocumentActivity.class);
        click(h, R.id.ivFilePrivacyAlbum);
        take(AlbumLibActivity.class);
        assertTrue(AlbumLibActivity.isPrivacy);
        click(h, R.id.ivFilePhoneAlbum);
        take(AlbumLibActivity.class);
        // The phone album button leaves both isPrivacy and isAdd false.
        assertFalse(AlbumLibActivity.isPrivacy || AlbumLibActivity.isAdd);
    }

    @Test
    public void picturesGroupedPreviewDeleteAndAddToAlbum() throws Exception {
        ImgAndVideoActivity s = list(false, 2);
        RecyclerView rv = s.findViewById(R.id.rvImgAndVideoList);
        // Row 0 is the DCIM folder, so its item 1 is picture b, which the preview receives as
        // imgPath.
        assertEquals("DCIM", text(row(rv, 0), R.id.tvImgAndVideoItemName));
        tapMedia(rv, 0, 1);
        take(PreviewImgActivity.class);
        assertEquals(b.getPath(), PreviewImgActivity.imgPath);
        click(s, R.id.tvImgAndVideoManage);
        // In manage mode a tap on a folder row selects its pictures; row 1 holds only c, so the
        // deletion removes c and its now empty row, which leaves one row.
        row(rv, 1).performClick();
        click(s, R.id.tvImgAndVideoDelete);
        click(s, R.id.ivDialogDeleteRight);
        waitFor(() -> count(rv) == 1);
        assertFalse(c.exists());
        assertTrue(a.exists());
        // Pausing and resuming the home screen makes its picture count drop from 3 to 2 after the
        // deletion.
        home.pause().resume();
        waitFor(() -> text(home.get(), R.id.tvFilePictureNum).equals("2 items"));
        // With a and b left, these taps end with both of them passed to the album screen, opened
        // for adding to the private album.
        click(s, R.id.tvImgAndVideoManage);
        click(s, R.id.tvImgAndVideoAdd);
        click(s, R.id.ivDialogAddPrivacy);
        take(AlbumLibActivity.class);
        assertTrue(AlbumLibActivity.isAdd && AlbumLibActivity.isPrivacy);
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), AlbumLibActivity.listPath);
    }

    @Test
    public void manageSelectionRulesAndEmptyToasts() throws Exception {
        ImgAndVideoActivity s = list(false, 2);
        RecyclerView rv = s.findViewById(R.id.rvImgAndVideoList);
        click(s, R.id.tvImgAndVideoManage);
        click(s, R.id.tvImgAndVideoAdd);
        // With nothing selected, add and delete each raise a toast and open nothing.
        assertEquals("Please select files to add", toast());
        click(s, R.id.tvImgAndVideoDelete);
        assertEquals("Please select files to delete", toast());
        tapMedia(rv, 1, 0);
        // One of three pictures is selected, so the manage button offers Select all.
        assertEquals("Select all", text(s, R.id.tvImgAndVideoManage));
        tapMedia(rv, 0, 0);
        tapMedia(rv, 0, 1);
        // Tapping a and b as well selects all three, and the button turns to Select none.
        assertEquals("Select none", text(s, R.id.tvImgAndVideoManage));
        // Tapping b again deselects it, so a and c reach the album screen in that order.
        tapMedia(rv, 0, 1);
        click(s, R.id.tvImgAndVideoAdd);
        click(s, R.id.ivDialogAddAlbum);
        take(AlbumLibActivity.class);
        assertFalse(AlbumLibActivity.isPrivacy);
        assertEquals(Arrays.asList(a.getPath(), c.getPath()), AlbumLibActivity.listPath);
        // After the hand-off the manage button reads Manage again.
        assertEquals("Manage", text(s, R.id.tvImgAndVideoManage));
    }

    @Test
    public void previewsShowPlayAndDelete() throws Exception {
        // v is the only video, so the video list has a single folder row.
        ImgAndVideoActivity s = list(true, 1);
        tapMedia(s.findViewById(R.id.rvImgAndVideoList), 0, 0);
        PreviewVideoActivity pv = next(PreviewVideoActivity.class);
        ImageView play = pv.findViewById(R.id.ivPreviewVideoPlay);
        // Each tap on play swaps its icon: azant after the first tap, abof after the second.
        click(pv, R.id.ivPreviewVideoPlay);
        assertEquals(R.drawable.azant, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(pv, R.id.ivPreviewVideoPlay);
        assertEquals(R.drawable.abof, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(pv, R.id.tvPreviewVideoDelete);
        click(pv, R.id.ivDialogDeleteRight);
        // A confirmed deletion finishes the preview and removes v from disk.
        waitFor(pv::isFinishing);
        assertFalse(v.exists());
        // The image preview is started directly, and its input is set in the static fields first;
        // with isRecord false the delete button stays.
        PreviewImgActivity.isRecord = false;
        PreviewImgActivity.imgPath = a.getPath();
        PreviewImgActivity pi = start(PreviewImgActivity.class);
        assertNotNull(((ImageView) pi.findViewById(R.id.ivPreviewImgImg)).getDrawable());
        click(pi, R.id.tvPreviewImgDelete);
        click(pi, R.id.ivDialogDeleteRight);
        waitFor(pi::isFinishing);
        assertFalse(a.exists());
        assertEquals("Deleted", toast());
        // With isRecord true, both previews hide their delete button.
        PreviewImgActivity.isRecord = PreviewVideoActivity.isRecord = true;
        assertEquals(View.GONE, start(PreviewImgActivity.class).findViewById(R.id.tvPreviewImgDelete).getVisibility());
        assertEquals(View.GONE, start(PreviewVideoActivity.class).findViewById(R.id.tvPreviewVideoDelete).getVisibility());
    }
}
