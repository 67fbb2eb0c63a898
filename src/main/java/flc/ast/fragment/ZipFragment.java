/*
 * Builds the Zip tab: one locale-formatted line with weekday, day, month name and year, plus three
 * entries. Compress and decompress both open SelFileActivity and differ only in the static
 * isCompress flag written just before the start. Both also reset isAgain to false. The record
 * entry opens ComRecordActivity after setting its own static isCompress to true. These are static
 * fields, not intent extras, so each must be written immediately before its startActivity call.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tapquick.lsxx.R;

import flc.ast.activity.ComRecordActivity;
import flc.ast.activity.SelFileActivity;
import flc.ast.databinding.FragmentZipBinding;
import flc.ast.databinding.FragmentZipBindingImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Zip tab: today's date, and the ways into compressing, decompressing and their records.
 */
public class ZipFragment extends Fragment {

    private FragmentZipBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = new FragmentZipBindingImpl(null, inflater.inflate(R.layout.fragment_zip, container, false));
        mDataBinding.tvZipDateWeekYear.setText(new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()));
        mDataBinding.rlZipCompress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelFileActivity.isCompress = true;
                // Both entries start a selection with isAgain false.
                SelFileActivity.isAgain = false;
                startActivity(new Intent(getContext(), SelFileActivity.class));
            }
        });
        mDataBinding.rlZipDisCompress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelFileActivity.isCompress = false;
                SelFileActivity.isAgain = false;
                startActivity(new Intent(getContext(), SelFileActivity.class));
            }
        });
        mDataBinding.ivZipRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry always sets the record screen's flag to true.
                ComRecordActivity.isCompress = true;
                startActivity(new Intent(getContext(), ComRecordActivity.class));
            }
        });
        return mDataBinding.getRoot();
    }
}
