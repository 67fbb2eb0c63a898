/*
 * Covers the send side before any connection is made. The storage chooser routes to the picture,
 * video and contact pickers. Pictures are chosen per folder, per item or all at once, and contacts
 * are sorted, jumped to by letter and chosen. A pick ends with GetQrActivity started and the
 * chosen items stored through SPUtil as a pending list. The "Send (n)" label and the Select all /
 * Select none label of the manage button show the selection state at each step.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.activity.GetQrActivity;
import flc.ast.activity.SendContactsActivity;
import flc.ast.activity.SendPicVideoActivity;
import flc.ast.activity.StorageActivity;
import flc.ast.bean.FileEntry;

import java.util.List;

import org.junit.Test;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;

public class SendChooseTest extends TranTestBase {

    @Test
    public void storageRowsOpenTheSendScreensAndBackLeaves() {
        // The storage chooser stays open through the three row taps, so one instance serves all of
        // them, and back finishes it.
        click(start(HomeActivity.class), R.id.ivTranSend);
        StorageActivity storage = next(StorageActivity.class);
        click(storage, R.id.tvStorageVideo);
        // Video and picture rows open the same screen and differ only in its static isVideo flag.
        assertTrue(SendPicVideoActivity.isVideo);
        take(SendPicVideoActivity.class);
        click(storage, R.id.tvStoragePicture);
        assertFalse(SendPicVideoActivity.isVideo);
        take(SendPicVideoActivity.class);
        click(storage, R.id.tvStorageContacts);
        take(SendContactsActivity.class);
        click(storage, R.id.tvStorageBack);
        assertTrue(storage.isFinishing());
    }

    @Test
    public void picturesAreChosenByFolderOrItemAndSent() throws Exception {
        // Two pictures in A and one in B; v.mp4 is left out of the picture list, which is why the
        // full selection below is 3.
        addFile("A/a1.png", png(1));
        addFile("A/a2.png", png(2));
        addFile("B/b1.png", png(3));
        addFile("B/v.mp4", png(4));
        SendPicVideoActivity ac = fromStorage(R.id.tvStoragePicture, SendPicVideoActivity.class);
        waitFor(() -> count(ac.findViewById(R.id.rvSendPicVideoList)) == 2);
        // A tap on folder row 0 selects both pictures in A.
        click(row(ac.findViewById(R.id.rvSendPicVideoList), 0));
        assertEquals("Send (2)", text(ac, R.id.tvSendPicVideoStart));
        // A tap on the first item inside folder row 1 adds b1, which makes all three selected.
        click(row(row(ac.findViewById(R.id.rvSendPicVideoList), 1).findViewById(R.id.rvImgAndVideoItemList), 0));
        assertEquals("Send (3)", text(ac, R.id.tvSendPicVideoStart));
        assertEquals("Select none", text(ac, R.id.tvSendPicVideoManage));
        // The strip of chosen items has one entry per selected picture.
        assertEquals(3, count(ac.findViewById(R.id.rvSendSelList)));
        // A tap on an entry in that strip deselects it: 3 becomes 2, and the button offers Select
        // all again.
        click(row(ac.findViewById(R.id.rvSendSelList), 0));
        assertEquals("Send (2)", text(ac, R.id.tvSendPicVideoStart));
        assertEquals("Select all", text(ac, R.id.tvSendPicVideoManage));
        // The manage button toggles between selecting all (3) and selecting none (0).
        click(ac, R.id.tvSendPicVideoManage);
        assertEquals("Send (3)", text(ac, R.id.tvSendPicVideoStart));
        click(ac, R.id.tvSendPicVideoManage);
        assertEquals("Send (0)", text(ac, R.id.tvSendPicVideoStart));
        // Starting with nothing selected only raises a toast.
        click(ac, R.id.tvSendPicVideoStart);
        assertEquals(ac.getString(R.string.please_sel_send_pic_video), toast());
        click(ac, R.id.tvSendPicVideoManage);
        // openFiles() must give the same value before and after the send starts.
        int open = openFiles();
        click(ac, R.id.tvSendPicVideoStart);
        assertEquals(open, openFiles());
        take(GetQrActivity.class);
        // The pending list is read back under the same generic type it is stored with, so the
        // element type must match List<FileEntry>.
        List<FileEntry> pending = SPUtil.getObject(app, new TypeToken<List<FileEntry>>() {
        }.getType());
        assertEquals(3, pending.size());
        // The third pending entry must match the path of the third file written by this test.
        assertEquals(mediaFiles.get(2).getPath(), pending.get(2).path);
    }

    @Test
    public void contactsAreSortedChosenAndSent() throws Exception {
        // Added in the order Han name, then two Latin names, so the list order checked below can
        // only come from sorting.
        contacts.add(new String[]{"张三", "3"});
        contacts.add(new String[]{"Zed", "1"});
        contacts.add(new String[]{"Amy", "2"});
        SendContactsActivity ac = fromStorage(R.id.tvStorageContacts, SendContactsActivity.class);
        waitFor(() -> count(ac.findViewById(R.id.rvSendContactsList)) == 3);
        assertEquals("Amy", name(ac, 0));
        assertEquals("张三", name(ac, 1));
        // A one-slot array lets the anonymous layout manager record the position.
        int[] scrolledTo = {-1};
        ((RecyclerView) ac.findViewById(R.id.rvSendContactsList)).setLayoutManager(new LinearLayoutManager(ac) {
            @Override
            public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
                scrolledTo[0] = position;
            }
        });
        // Tapping letter row 25 must ask the contact list to scroll to position 1.
        click(row(ac.findViewById(R.id.rvSendContactsLetter), 25));
        assertEquals(1, scrolledTo[0]);
        // Manage selects all three, then a second tap clears them, so the start below has nothing
        // to send.
        click(ac, R.id.tvSendContactsManage);
        assertEquals("Send (3)", text(ac, R.id.tvSendContactsStart));
        click(ac, R.id.tvSendContactsManage);
        click(ac, R.id.tvSendContactsStart);
        assertEquals(ac.getString(R.string.please_sel_send_contacts), toast());
        // Choosing only row 1, the Han-character name, gives a pending list of exactly that
        // contact.
        click(row(ac.findViewById(R.id.rvSendContactsList), 1));
        assertEquals("Send (1)", text(ac, R.id.tvSendContactsStart));
        click(ac, R.id.tvSendContactsStart);
        take(GetQrActivity.class);
        List<ContactInfo> pending = SPUtil.getObject(app, new TypeToken<List<ContactInfo>>() {
        }.getType());
        assertEquals(1, pending.size());
        assertEquals("张三", pending.get(0).getName());
    }

    /**
     * Reads the name shown in contact row i.
     */
    private static String name(SendContactsActivity ac, int i) {
        return ((android.widget.TextView) row(ac.findViewById(R.id.rvSendContactsList), i)
                .findViewById(R.id.tvContactItemName)).getText().toString();
    }
}
