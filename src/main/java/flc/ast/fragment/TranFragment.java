/*
 * Builds the Transfer tab. onCreateView wires the send, receive and record buttons to
 * StorageActivity, ScanQrActivity and TranRecordActivity, then fills the date and device fields
 * once. Storage use is re-read in onResume through StorageShow, so the ring and texts refresh each
 * time the tab comes back to the front. The record button writes the static
 * TranRecordActivity.isSend right before starting that activity, so the write must stay ahead of
 * the startActivity call.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tapquick.lsxx.R;

import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.StorageActivity;
import flc.ast.activity.TranRecordActivity;
import flc.ast.databinding.FragmentTranBinding;
import flc.ast.databinding.FragmentTranBindingImpl;
import flc.ast.utils.StorageShow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Transfer tab: today's date, this device, its storage use, and the ways into sending, receiving
 * and the transfer records.
 */
public class TranFragment extends Fragment {

    private FragmentTranBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = new FragmentTranBindingImpl(null, inflater.inflate(R.layout.fragment_tran, container, false));
        mDataBinding.ivTranSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), StorageActivity.class));
            }
        });
        mDataBinding.ivTranReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ScanQrActivity.class));
            }
        });
        mDataBinding.ivTranRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is static rather than an intent extra, so it is written before every
                // start. This entry always opens the records with isSend false.
                TranRecordActivity.isSend = false;
                startActivity(new Intent(getContext(), TranRecordActivity.class));
            }
        });
        initData();
        return mDataBinding.getRoot();
    }

    private void initData() {
        Date now = Calendar.getInstance().getTime();
        // Three locale-aware formats of the same instant: day of month as two digits, full month
        // name, and full weekday name with four-digit year.
        mDataBinding.tvTranDateDay.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(now));
        mDataBinding.tvTranDateMoon.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(now));
        mDataBinding.tvTranDateWeekYear.setText(new SimpleDateFormat("EEEE, yyyy", Locale.getDefault()).format(now));
        // The manufacturer fills the name line and the model fills the mode line.
        mDataBinding.tvTranName.setText(Build.MANUFACTURER);
        mDataBinding.tvTranMode.setText(Build.MODEL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume, not onCreateView, so StatFs is queried again every time the tab is
        // shown.
        StorageShow.show(mDataBinding.cpv, mDataBinding.tvTranMemoryNum, mDataBinding.tvTranMemoryText);
    }
}
