/*
 * Builds the send screen. On view creation it shows the device name, draws the hotspot address
 * from WiFiUtil as a QR bitmap, and starts the TransferableSendManager server with a connect
 * listener. That callback sets isConnected and, only while the fragment is still attached, opens
 * SendFileActivity. onDestroy reads isConnected and the activity's configuration-change state to
 * decide whether to clear the shared send manager. So the sender survives a hand-off to
 * SendFileActivity or a rotation, but not a plain exit.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tapquick.lsxx.R;

import flc.ast.activity.SendFileActivity;
import flc.ast.databinding.FragmentGetQrBinding;
import flc.ast.databinding.FragmentGetQrBindingImpl;

import stark.common.basic.utils.WiFiUtil;

/**
 * Shows this device's name and a QR code of the sender's address, starts the sender and opens
 * SendFileActivity once a receiver connects; left before that, it stops the sender.
 */
public class GetQrFragment extends Fragment {

    /**
     * Width and height asked of QRCodeWriter. The bit matrix, and so the bitmap, is this square
     * unless the code needs more modules.
     */
    private static final int QR_SIZE = 480;

    private FragmentGetQrBinding mDataBinding;
    /**
     * Written by the server's connect callback and read only in onDestroy. Once true, the send
     * manager is left running for SendFileActivity.
     */
    private boolean isConnected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        mDataBinding = new FragmentGetQrBindingImpl(null, inflater.inflate(R.layout.fragment_get_qr, container, false));
        mDataBinding.tvQrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        // The global device_name setting may be missing or empty, and then Build.MODEL is shown
        // instead.
        String name = Settings.Global.getString(requireContext().getContentResolver(), "device_name");
        mDataBinding.tvQrDeviceName.setText(TextUtils.isEmpty(name) ? Build.MODEL : name);
        mDataBinding.ivQrImg.setImageBitmap(makeQr(WiFiUtil.getHotspotAddress()));
        // The anonymous listener holds this fragment. The callback can come after the fragment is
        // detached, where requireContext would throw, hence the isAdded check.
        TransferableSendManager.getInstance().startServer(new TransferableSendManager.IConnectListener() {
            @Override
            public void onConnected() {
                isConnected = true;
                if (isAdded()) {
                    startActivity(new Intent(requireContext(), SendFileActivity.class));
                }
            }
        });
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change recreates the fragment, whose new view calls startServer again,
        // so clearing is skipped then. After a connection the manager is kept for the send screen.
        if (!isConnected && !requireActivity().isChangingConfigurations()) {
            TransferableSendManager.getInstance().clear();
        }
    }

    /**
     * Encodes the text into a QR BitMatrix and copies it into ARGB pixels, with set bits black and
     * clear bits white. A WriterException yields null, which setImageBitmap shows as no image.
     */
    private Bitmap makeQr(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: in a 480-wide matrix, x = 3 and y = 2 lands at 2 * 480 + 3 =
                // 963.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
