// Stand-in for the file transfer library's sender: serves the transferables to one receiver over TCP.
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens on PORT; when a receiver connects, sends it the transferables (stream layout in
 * TransferableReceiveManager).
 */
public class TransferableSendManager {
    public static final int PORT = 38520;

    private static final TransferableSendManager INSTANCE = new TransferableSendManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> transferables = new ArrayList<>();
    private ISendListener sendListener;
    private volatile ServerSocket server;
    private volatile Socket socket;
    private volatile boolean started;
    private volatile int totalCount;
    private volatile int completeCount;
    private int reportedCount = -1;

    public static TransferableSendManager getInstance() {
        return INSTANCE;
    }

    public void setTransferables(List<Transferable> transferables) {
        this.transferables = transferables;
    }

    /**
     * Set on the main thread. Once sending has begun the listener hears the current count at once.
     */
    public void setSendListener(ISendListener listener) {
        sendListener = listener;
        reportedCount = -1;
        report();
    }

    /**
     * Binds PORT and waits, on a background thread, for one receiver; the connect listener then
     * hears it on the main thread and the transferables are sent.
     */
    public void startServer(IConnectListener connectListener) {
        closeSockets();
        sendListener = null;
        started = false;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        final ServerSocket ss = server;
        final List<Transferable> list = transferables;
        final ContentResolver resolver = Utils.getApp().getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = ss.accept();
                    ss.close();
                    socket = s;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            connectListener.onConnected();
                        }
                    });
                    send(s, list, resolver);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void send(Socket s, List<Transferable> list, ContentResolver resolver) throws IOException {
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        DataInputStream in = new DataInputStream(s.getInputStream());
        totalCount = list.size();
        completeCount = 0;
        started = true;
        postReport();
        out.writeInt(list.size());
        for (Transferable t : list) {
            out.writeUTF(t.getTransferType().name());
            if (t instanceof FileInfo) {
                FileInfo info = (FileInfo) t;
                out.writeUTF(info.name);
                out.writeUTF(info.type.name());
                InputStream is = resolver.openInputStream(Uri.parse(info.getUriStr()));
                try {
                    writeChunks(is, out);
                } finally {
                    is.close();
                }
            } else {
                String json = new Gson().toJson(((TfContactInfo) t).getContactInfoList());
                writeChunks(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), out);
            }
            out.flush();
            in.readByte();
            completeCount++;
            postReport();
        }
        s.close();
    }

    /** Writes the stream as chunks of [int length][bytes], ended by a 0 length. */
    private static void writeChunks(InputStream is, DataOutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = is.read(buf)) > 0) {
            out.writeInt(n);
            out.write(buf, 0, n);
        }
        out.writeInt(0);
    }

    private void postReport() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    private void report() {
        int complete = completeCount;
        if (sendListener != null && started && complete != reportedCount) {
            reportedCount = complete;
            sendListener.onCompleteCount(totalCount, complete);
        }
    }

    /** Closes the server and any connection and drops the transferables and listener. */
    public void clear() {
        closeSockets();
        transferables = new ArrayList<>();
        sendListener = null;
        started = false;
    }

    private void closeSockets() {
        close(server);
        close(socket);
        server = null;
        socket = null;
    }

    private static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public interface ISendListener {
        void onCompleteCount(int totalCount, int completeCount);
    }

    public interface IConnectListener {
        void onConnected();
    }
}
