// Stand-in for the file transfer library's receiver: connects to the sender and stores what it sends.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * Connects to the sender's address on TransferableSendManager.PORT. Stream: [int count], then per
 * item [UTF type name]; a FILE adds [UTF name][UTF FileType name]; then the content as chunks
 * [int length][at most 8192 bytes] ended by a 0 length (a CONTACT's is the Gson JSON of its list).
 * The receiver answers each item with one byte once it is stored.
 */
public class TransferableReceiveManager {
    private static final TransferableReceiveManager INSTANCE = new TransferableReceiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener listener;

    public static TransferableReceiveManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set on the main thread; events are posted there, so a listener set right after connectSender
     * hears them all.
     */
    public void setListener(IReceiveListener listener) {
        this.listener = listener;
    }

    /** Connects and receives on a background thread; files go to the external app files "/receive". */
    public void connectSender(final String ip) {
        listener = null;
        final File dir = new File(PathUtils.getExternalAppFilesPath() + "/receive");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket s = new Socket(ip, TransferableSendManager.PORT)) {
                    receive(s, dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void receive(Socket s, File dir) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        final int total = in.readInt();
        post(new Event() {
            @Override
            public void deliver(IReceiveListener l) {
                l.onGetTotalReceiveCount(total);
            }
        });
        for (int i = 1; i <= total; i++) {
            final Transferable item;
            if (TransferableType.valueOf(in.readUTF()) == TransferableType.FILE) {
                String name = new File(in.readUTF()).getName();
                FileType type = FileType.valueOf(in.readUTF());
                dir.mkdirs();
                File file = new File(dir, name);
                try (OutputStream os = new FileOutputStream(file)) {
                    readChunks(in, os);
                }
                item = new FileInfo(name, Uri.fromFile(file).toString(), type, file.length());
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                readChunks(in, bos);
                List<ContactInfo> list = new Gson().fromJson(new String(bos.toByteArray(), StandardCharsets.UTF_8),
                        new TypeToken<List<ContactInfo>>() {
                        }.getType());
                item = new TfContactInfo(list);
            }
            out.writeByte(1);
            out.flush();
            final int complete = i;
            post(new Event() {
                @Override
                public void deliver(IReceiveListener l) {
                    l.onReceivedTransferable(item);
                    l.onCompleteCount(total, complete);
                }
            });
        }
    }

    private static void readChunks(DataInputStream in, OutputStream os) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.readInt()) > 0) {
            in.readFully(buf, 0, n);
            os.write(buf, 0, n);
        }
    }

    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) event.deliver(listener);
            }
        });
    }

    private interface Event {
        void deliver(IReceiveListener l);
    }

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int count);

        void onReceivedTransferable(@NonNull Transferable transferable);

        void onCompleteCount(int totalCount, int completeCount);
    }
}
