// Stand-in for the file transfer library's QR scanning screen (the camera is a device: onScanResult takes the text).
package com.stark.file.transfer.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseReceiveScanQrActivity1 extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String ip);

    public void initUI() {
    }

    /** The text read from the sender's QR code: its address. */
    public void onScanResult(String text) {
        goFileReceiveActivity(text);
    }
}
