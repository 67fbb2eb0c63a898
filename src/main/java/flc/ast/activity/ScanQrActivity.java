/*
 * Opens the QR scanning screen from the file transfer library with this app's layout and back
 * button. When a code yields a sender's IP, it opens GetFileActivity with that IP.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.tapquick.lsxx.R;

/**
 * 扫码
 */
public class ScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }


    @Override
    public void goFileReceiveActivity(String ip) {
        // The IP goes through a static field, so it must be set before the activity starts.
        GetFileActivity.serverIp = ip;
        startActivity(new Intent(ScanQrActivity.this, GetFileActivity.class));
    }

    @Override
    public void initUI() {
        // The base setup runs first and the back button is wired after it.
        super.initUI();
        ImageView ivScanQrBack = findViewById(R.id.ivScanQrBack);
        ivScanQrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
