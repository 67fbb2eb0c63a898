/*
 * Robolectric tests of the home screen's zip tab: picking files to compress or archives to
 * extract, making one zip per chosen file under MyCompress, extracting an archive into a folder
 * under MyDisCompress, and listing the results in the records screen. Each test builds its screens
 * through zipTab, then takes the activity that was opened with next. Compression rows are driven
 * by done, which advances the main looper clock until a row's progress reaches 100. The keep
 * helper runs the continue round trip through the chooser. Files written by addFile and by the app
 * stay on disk for the rest of a test, so later steps see earlier output.
 */
package flc.ast;

import static flc.ast.DocumentScreensTest.dialogText;
import static flc.ast.DocumentScreensTest.docs;
import static flc.ast.DocumentScreensTest.names;
import static flc.ast.DocumentScreensTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.tapquick.lsxx.R;

import flc.ast.activity.ComRecordActivity;
import flc.ast.activity.CompressActivity;
import flc.ast.activity.LookFileActivity;
import flc.ast.activity.SelFileActivity;
import flc.ast.adapter.CompressAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ZipScreensTest extends AppTestBase {

    /**
     * sub must start with a slash, because it is appended straight after the external app files
     * path, as in "/MyCompress".
     */
    static File dir(String sub) {
        return new File(PathUtils.getExternalAppFilesPath() + sub);
    }

    /**
     * A fresh HomeActivity is started on every call, so each call opens the chosen screen once
     * more; the caller picks that screen up with next.
     */
    Activity zipTab(int button) {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tvHomeZip);
        click(home, button);
        return home;
    }

    /**
     * The cast holds only on screens whose rvCompressList carries a CompressAdapter, such as
     * CompressActivity.
     */
    static CompressAdapter rows(Activity c) {
        return (CompressAdapter) ((RecyclerView) c.findViewById(R.id.rvCompressList)).getAdapter();
    }

    /** Lets the task and its 1 s finish runnable run until row pos reaches 100. */
    static void done(Activity c, int pos) throws Exception {
        // Each poll advances the looper clock by one second, so delayed runnables run without real
        // waiting; the row at pos must already exist, or getItem fails.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return rows(c).getItem(pos).progress == 100;
        });
    }

    /** The continue button: the chooser, in isAgain mode, hands row's path back. */
    void keep(Activity c, int row) throws Exception {
        click(c, R.id.ivCompressKeep);
        Activity s = next(SelFileActivity.class);
        // The chooser must list both files before a row is tapped, so that row 0 and row 1 are
        // stable; callers have exactly two matching files on disk.
        waitFor(() -> docs(s, R.id.rvSelFileList).getItemCount() == 2);
        tap(s, R.id.rvSelFileList, row, R.id.llDocumentItemPreview);
        // The chooser's result code and intent go to c through receiveResult, as if c had started
        // it for a result; the request Intent only names the chooser class.
        shadowOf(c).receiveResult(new Intent(c, SelFileActivity.class), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    @Test
    public void zipTabChoosesOfficeFilesToCompressAndArchivesToDecompress() throws Exception {
        addFile("z/a.pdf", new byte[9]);
        addFile("z/b.doc", new byte[4]);
        addFile("z/c.txt", new byte[4]);
        addFile("z/d.zip", new byte[4]);
        addFile("z/e.rar", new byte[4]);
        // Decompress is opened first, and compress after it from a new HomeActivity, so each
        // chooser is checked on its own.
        zipTab(R.id.rlZipDisCompress);
        Activity s = next(SelFileActivity.class);
        // Only the .zip and .rar files appear here, and c.txt is in neither list.
        waitFor(() -> names(s, R.id.rvSelFileList).equals("d.zip e.rar"));
        zipTab(R.id.rlZipCompress);
        Activity s2 = next(SelFileActivity.class);
        waitFor(() -> names(s2, R.id.rvSelFileList).equals("a.pdf b.doc"));
        tap(s2, R.id.rvSelFileList, 0, R.id.ivDocumentItemInfo);
        assertEquals("a.pdf", dialogText(R.id.tvDialogInfoName));
        // The 9-byte a.pdf is shown both as "9.0B" and as its exact byte count.
        assertEquals("9.0B 9 bytes", dialogText(R.id.tvDialogInfoSize));
    }

    @Test
    public void compressZipsEachChosenFileAndFinishOpensRecords() throws Exception {
        File a = addFile("z/a.pdf", png(40));
        addFile("z/b.doc", png(9));
        zipTab(R.id.rlZipCompress);
        Activity s = next(SelFileActivity.class);
        waitFor(() -> docs(s, R.id.rvSelFileList).getItemCount() == 2);
        tap(s, R.id.rvSelFileList, 0, R.id.llDocumentItemPreview);
        // Tapping a row's preview area closes the chooser and opens the compress screen with that
        // file as row 0.
        assertTrue(s.isFinishing());
        Activity c = next(CompressActivity.class);
        assertEquals(a.getPath(), rows(c).getItem(0).path);
        click(c, R.id.ivCompressComp);
        // Pressing compress while rows are unfinished opens no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        done(c, 0);
        // Row 1 of the chooser is b.doc, which is added to the list beside the finished a.pdf row.
        keep(c, 1);
        // Deleting row 0 removes a.pdf, which leaves b.doc at row 0, ready to be compressed in its
        // turn.
        tap(c, R.id.rvCompressList, 0, R.id.ivCompressItemDel);
        assertEquals("b.doc", rows(c).getItem(0).name);
        done(c, 0);
        // Sorting by file name must put the a.pdf zip first for the joined entry names to match;
        // the records list shows these names as digits followed by .zip.
        File[] zips = dir("/MyCompress").listFiles();
        Arrays.sort(zips);
        String entries = "";
        for (File zip : zips) {
            try (ZipFile zf = new ZipFile(zip)) {
                // Each zip is expected to hold a single entry, named after its source file, so
                // only the first entry is read.
                ZipEntry e = zf.entries().nextElement();
                entries += e.getName() + " ";
                // The source file is looked up in a.pdf's folder, which also holds b.doc, and its
                // bytes must equal the entry's bytes.
                assertArrayEquals(FileIOUtils.readFile2BytesByStream(new File(a.getParent(), e.getName())), zf.getInputStream(e).readAllBytes());
            }
        }
        assertEquals("a.pdf b.doc ", entries);
        keep(c, 0);
        tap(c, R.id.rvCompressList, 1, R.id.ivCompressItemDel);
        // Each round advances one second and presses compress; the loop ends only once the screen
        // finishes, which happens after its one remaining row has been zipped.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(c, R.id.ivCompressComp);
            return c.isFinishing();
        });
        assertEquals(1, rows(c).getItemCount());
        Activity r = next(ComRecordActivity.class);
        // Three zips exist at this point: the two checked above and the one made in the loop.
        waitFor(() -> names(r, R.id.rvComRecordList).matches("\\d+\\.zip \\d+\\.zip \\d+\\.zip"));
        // Record rows hide the info button.
        assertEquals(View.GONE, row(r.findViewById(R.id.rvComRecordList), 0).findViewById(R.id.ivDocumentItemInfo).getVisibility());
    }

    @Test
    public void decompressWritesEntriesIntoAFolderShownInRecordsAndFolderView() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An archive is built in memory with two entries, each holding png bytes seeded by the
        // first letter of its name, so every entry's content can be checked on its own.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[]{"x.txt", "y.doc"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(png(name.charAt(0)));
            }
        }
        addFile("z/arc.zip", bytes.toByteArray());
        zipTab(R.id.rlZipDisCompress);
        Activity s = next(SelFileActivity.class);
        waitFor(() -> docs(s, R.id.rvSelFileList).getItemCount() == 1);
        tap(s, R.id.rvSelFileList, 0, R.id.llDocumentItemPreview);
        Activity c = next(CompressActivity.class);
        // No button is pressed here: extraction of the chosen archive runs on its own.
        done(c, 0);
        for (String name : new String[]{"x.txt", "y.doc"}) {
            // The entries land in a folder named after the archive without its extension, here
            // arc.
            assertArrayEquals(png(name.charAt(0)), FileIOUtils.readFile2BytesByStream(dir("/MyDisCompress/arc/" + name)));
        }
        click(c, R.id.ivCompressComp);
        Activity r = next(ComRecordActivity.class);
        waitFor(() -> names(r, R.id.rvComRecordList).equals("arc"));
        // Opening a record folder shows the folder view, titled with the folder name and listing
        // both entries.
        tap(r, R.id.rvComRecordList, 0, 0);
        Activity look = next(LookFileActivity.class);
        assertEquals("arc", ((TextView) look.findViewById(R.id.tvLookFileBack)).getText().toString());
        assertEquals(2, docs(look, R.id.rvLookFileList).getItemCount());
    }

    @Test
    public void zipTabRecordsListOnlyTheZipsMade() throws Exception {
        zipTab(R.id.ivZipRecord);
        Activity r = next(ComRecordActivity.class);
        // With nothing made yet, the records screen shows its empty-state view.
        waitFor(() -> r.findViewById(R.id.tvComRecordNoData).getVisibility() == View.VISIBLE);
        FileIOUtils.writeFileFromString(dir("/MyCompress/m.zip"), "z");
        // A folder in MyDisCompress is created, but only the zip is expected in this list.
        dir("/MyDisCompress/m").mkdirs();
        zipTab(R.id.ivZipRecord);
        Activity r2 = next(ComRecordActivity.class);
        waitFor(() -> names(r2, R.id.rvComRecordList).equals("m.zip"));
        tap(r2, R.id.rvComRecordList, 0, 0);
        // Tapping a zip record opens no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
