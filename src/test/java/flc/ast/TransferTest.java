/*
 * Runs real transfers over loopback between the sender and receiver screens inside one test
 * process. A send is started from a picker, the IP is decoded from the QR bitmap that
 * GetQrActivity shows, and the scan result is fed to ScanQrActivity. The receiver and sender
 * screens must then both reach 100% and open their history tabs. The stored SendRecord list and
 * the cleared pending lists are then checked. Two more tests reach the receive listener through
 * reflection and cancel a send held open by a raw socket.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tapquick.lsxx.R;

import flc.ast.activity.GetFileActivity;
import flc.ast.activity.GetQrActivity;
import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.SendContactsActivity;
import flc.ast.activity.SendFileActivity;
import flc.ast.activity.SendPicVideoActivity;
import flc.ast.activity.TranRecordActivity;
import flc.ast.bean.FileEntry;
import flc.ast.bean.SendRecord;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.SPUtil;

public class TransferTest extends TranTestBase {
    /**
     * Sender and receiver share the host, so the QR must encode the loopback address.
     */
    private static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();

    /** Two pictures, then two contacts, go from the sender screens to the receiver screens. */
    @Test
    public void twoPicturesThenTwoContactsCrossToTheReceiver() throws Exception {
        File a = addFile("Pictures/a.png", png(3));
        File b = addFile("Pictures/b.png", png(5));
        contacts.add(new String[]{"Amy", "111"});
        contacts.add(new String[]{"Bob", "222"});
        SendPicVideoActivity pics = fromStorage(R.id.tvStoragePicture, SendPicVideoActivity.class);
        // Both pictures are in Pictures, so there is one folder row, and tapping it selects both.
        waitFor(() -> count(pics.findViewById(R.id.rvSendPicVideoList)) == 1);
        click(row(pics.findViewById(R.id.rvSendPicVideoList), 0));
        click(pics, R.id.tvSendPicVideoStart);
        // Each transfer adds one record of each type, so the history counts are 1 after the first
        // transfer and 2 after the second.
        transfer(1);
        SendContactsActivity people = fromStorage(R.id.tvStorageContacts, SendContactsActivity.class);
        waitFor(() -> count(people.findViewById(R.id.rvSendContactsList)) == 2);
        // Manage selects both contacts before the start.
        click(people, R.id.tvSendContactsManage);
        click(people, R.id.tvSendContactsStart);
        transfer(2);
        List<SendRecord> records = SPUtil.getObject(app, RECORDS);
        // The 4 records are, in order, received and sent pictures, then two contact records.
        assertEquals(4, records.size());
        List<FileEntry> got = records.get(0).files;
        // The receiver's copies in record 0 must match the originals byte for byte.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(a), FileIOUtils.readFile2BytesByStream(got.get(0).path));
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(b), FileIOUtils.readFile2BytesByStream(got.get(1).path));
        // Record 1 keeps the sender's own paths, so its second file is b itself.
        assertEquals(b.getPath(), records.get(1).files.get(1).path);
        // Both contact records keep the second contact's name and phone.
        for (SendRecord record : records.subList(2, 4)) {
            assertEquals("Bob", record.contacts.get(1).getName());
            assertEquals("222", record.contacts.get(1).getPhone());
        }
        // After each send completes, both pending lists are stored empty.
        assertEquals(0, SPUtil.<List<?>>getObject(app, new TypeToken<List<FileEntry>>() {
        }.getType()).size());
        assertEquals(0, SPUtil.<List<?>>getObject(app, new TypeToken<List<ContactInfo>>() {
        }.getType()).size());
    }

    /** The sender's QR is scanned on the receiver; both reach 100 % and show their history tab. */
    private void transfer(int n) throws Exception {
        // The sender screen is not opened directly: its IP is read back from the QR image.
        String ip = decode(next(GetQrActivity.class));
        assertEquals(LOOPBACK, ip);
        click(start(HomeActivity.class), R.id.ivTranReceive);
        // Passing the decoded text to onScanResult stands in for the camera scan and must set
        // GetFileActivity.serverIp.
        next(ScanQrActivity.class).onScanResult(ip);
        assertEquals(ip, GetFileActivity.serverIp);
        GetFileActivity get = next(GetFileActivity.class);
        waitFor(() -> text(get, R.id.tvGetFileProgress).equals("100%"));
        assertEquals(get.getString(R.string.get_suc), text(get, R.id.tvGetFileState));
        // The receiver opens history on type 1 with n rows.
        shows(next(TranRecordActivity.class), 1, n);
        // The sender screen's start intent is taken and the screen is built by hand, so it runs
        // with the exact extras it was given.
        Intent send = take(SendFileActivity.class);
        SendFileActivity sender = Robolectric.buildActivity(SendFileActivity.class, send).setup().get();
        waitFor(() -> text(sender, R.id.tvSendFIleSbNum).equals("100%"));
        assertEquals(100, ((ProgressBar) sender.findViewById(R.id.sbSendFile)).getProgress());
        assertEquals(get.getString(R.string.get_suc), text(sender, R.id.tvSendFileState));
        // The sender opens history on type 2 with n rows.
        shows(next(TranRecordActivity.class), 2, n);
    }

    /**
     * Reads the QR bitmap pixel by pixel and decodes it with ZXing; decode throws if no code is
     * found.
     */
    private static String decode(GetQrActivity qr) throws Exception {
        Bitmap bm = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrImg)).getDrawable()).getBitmap();
        int w = bm.getWidth();
        int h = bm.getHeight();
        // One int per pixel, row by row, with a stride of w, which is the layout
        // RGBLuminanceSource expects.
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))))
                .getText();
    }

    /** A received file whose content cannot be opened is left out of the stored record. */
    @Test
    public void unreadableReceivedFileIsLeftOut() throws Exception {
        // serverIp is set before start so the receiver screen connects to loopback.
        GetFileActivity.serverIp = LOOPBACK;
        start(GetFileActivity.class);
        // The listener is private in the receive manager singleton, so reflection is used to call
        // its callbacks directly.
        Field field = TransferableReceiveManager.class.getDeclaredField("listener");
        field.setAccessible(true);
        TransferableReceiveManager.IReceiveListener listener =
                (TransferableReceiveManager.IReceiveListener) field.get(TransferableReceiveManager.getInstance());
        // The content URI names a file that cannot be opened here, so it must not end up in the
        // record.
        listener.onReceivedTransferable(new FileInfo("x.png", "content://media/external/file/9", FileType.IMAGE, 1));
        listener.onCompleteCount(1, 1);
        // Completing 1 of 1 still stores a record, but with no files.
        assertEquals(0, SPUtil.<List<SendRecord>>getObject(app, RECORDS).get(0).files.size());
    }

    /**
     * Leaving the QR screen before a receiver connects stops the sender. A receiver that never
     * acknowledges keeps the send unfinished; cancel hangs up and stores nothing.
     */
    @Test
    public void cancelBeforeCompletionDropsTheSend() throws Exception {
        contacts.add(new String[]{"Amy", "111"});
        SendContactsActivity people = fromStorage(R.id.tvStorageContacts, SendContactsActivity.class);
        waitFor(() -> count(people.findViewById(R.id.rvSendContactsList)) == 1);
        click(people, R.id.tvSendContactsManage);
        click(people, R.id.tvSendContactsStart);
        // Building and destroying the QR screen before any receiver connects must shut the
        // sender's server, so a connect to PORT is refused.
        Robolectric.buildActivity(GetQrActivity.class, take(GetQrActivity.class)).setup().destroy();
        assertThrows(ConnectException.class, () -> new Socket(LOOPBACK, TransferableSendManager.PORT).close());
        click(people, R.id.tvSendContactsStart);
        next(GetQrActivity.class);
        // A raw socket acts as a receiver that connects but never acknowledges, so the send stays
        // at 0%.
        try (Socket receiver = new Socket(LOOPBACK, TransferableSendManager.PORT)) {
            // A connection makes the sender start SendFileActivity, so the test waits for that
            // start request.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            SendFileActivity sender = next(SendFileActivity.class);
            assertEquals("0%", text(sender, R.id.tvSendFIleSbNum));
            // The cancel button finishes the sender screen.
            click(sender, R.id.ivSendFileComp);
            assertTrue(sender.isFinishing());
            // The stream is read to its end to show the sender closed the connection; if it stays
            // open past 5 s, the read throws SocketTimeoutException.
            receiver.setSoTimeout(5000);
            InputStream in = receiver.getInputStream();
            while (in.read() != -1) {
            }
        }
        // A cancelled send stores no record and opens no history screen.
        assertNull(SPUtil.getObject(app, RECORDS));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
