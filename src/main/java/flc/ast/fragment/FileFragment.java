/*
 * Builds the file tab on a FragmentFileBinding: it fills the date and device texts once, asks for
 * media access, and refreshes the storage and item counts on every resume. Each button starts an
 * activity after setting static flags on it, and the started screen gets no other input. isGranted
 * carries the permission result into onResume. The counting runs as a RxUtil job: doBackground
 * queries MediaStore and MediaLoader, then hands one int array to accept, which writes four
 * TextViews.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.tapquick.lsxx.R;

import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.databinding.FragmentFileBinding;
import flc.ast.databinding.FragmentFileBindingImpl;
import flc.ast.utils.StorageShow;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * File tab: today's date, this device and its storage use, the number of pictures, videos, music
 * and documents on it, and the ways into those lists and the albums.
 */
public class FileFragment extends Fragment {

    /**
     * Created in onCreateView, and initData, onResume and getCount all read it, so they rely on
     * onCreateView having run first.
     */
    private FragmentFileBinding mDataBinding;
    /**
     * Set only by the permission callback and never cleared, so after a grant every resume
     * recounts; while false, the count TextViews keep their layout text.
     */
    private boolean isGranted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, because the fragment manager attaches the
        // returned root itself.
        mDataBinding = new FragmentFileBindingImpl(null, inflater.inflate(R.layout.fragment_file, container, false));
        mDataBinding.tvFilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImgAndVideoActivity is started with a plain Intent, so this static flag is the
                // only thing that tells the picture and video buttons apart; it must be set before
                // startActivity.
                ImgAndVideoActivity.isVideo = false;
                startActivity(new Intent(getContext(), ImgAndVideoActivity.class));
            }
        });
        mDataBinding.tvFileVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgAndVideoActivity.isVideo = true;
                startActivity(new Intent(getContext(), ImgAndVideoActivity.class));
            }
        });
        mDataBinding.tvFileFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DocumentActivity.class));
            }
        });
        mDataBinding.ivFilePhoneAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are written on every click so values left by an earlier launch do not
                // carry over; this button differs from the privacy one only in isPrivacy.
                AlbumLibActivity.isPrivacy = false;
                AlbumLibActivity.isAdd = false;
                startActivity(new Intent(getContext(), AlbumLibActivity.class));
            }
        });
        mDataBinding.ivFilePrivacyAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumLibActivity.isPrivacy = true;
                AlbumLibActivity.isAdd = false;
                startActivity(new Intent(getContext(), AlbumLibActivity.class));
            }
        });
        // Runs after the views exist and before the root is returned, so the texts are set before
        // the fragment first shows.
        initData();
        return mDataBinding.getRoot();
    }

    private void initData() {
        // Full weekday, day of month, full month name and four-digit year in the default locale;
        // it is set once here, so an open tab keeps the day it was created on.
        mDataBinding.tvFileDateWeekYear.setText(new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()));
        // Manufacturer and model come from Build constants and need no permission.
        mDataBinding.tvFileName.setText(Build.MANUFACTURER);
        mDataBinding.tvFileMode.setText(Build.MODEL);
        // Only onGranted is handled, so after a denial isGranted stays false and the counts are
        // never loaded, though the storage figures still are.
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA").reqPermissionDesc(getString(R.string.get_file_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The counts are read in onResume, which follows the grant.
                isGranted = true;
            }
        }).request();
    }

    /**
     * The storage figures and, once the permission is granted, the counts are read again each time
     * HomeActivity comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume whatever the permission state, refreshing the progress view and
        // both memory TextViews.
        StorageShow.show(mDataBinding.cpv, mDataBinding.tvFileMemoryNum, mDataBinding.tvFileMemoryText);
        if (isGranted) {
            getCount();
        }
    }

    private void getCount() {
        // The four totals travel as one int array in the fixed order images, videos, audio,
        // documents, so accept can update all four views from one result.
        RxUtil.create(new RxUtil.Callback<int[]>() {
            @Override
            public void doBackground(ObservableEmitter<int[]> emitter) {
                // The documents are those DocumentActivity lists.
                int docCount = MediaLoader.loadDoc(Arrays.asList("application/doc", "application/docx", "application/xls",
                        "application/xlsx", "application/ppt", "application/pptx", "application/pdf", "application/txt",
                        "application/rar", "application/zip")).size();
                // Each MediaStore total is the row count of that collection; for example, 120
                // image rows and 8 video rows give counts[0] = 120 and counts[1] = 8.
                emitter.onNext(new int[]{count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                        count(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), docCount});
            }

            @Override
            public void accept(int[] counts) {
                // The indices must match the array built in doBackground, or the numbers would
                // appear under the wrong labels.
                mDataBinding.tvFilePictureNum.setText(getString(R.string.file_num, counts[0]));
                mDataBinding.tvFileVideoNum.setText(getString(R.string.file_num, counts[1]));
                mDataBinding.tvFileMusicNum.setText(getString(R.string.file_num, counts[2]));
                mDataBinding.tvFileFileNum.setText(getString(R.string.file_num, counts[3]));
            }
        });
    }

    private int count(Uri uri) {
        // Only the _ID column is requested, since only the row count is used.
        Cursor cursor = Utils.getApp().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID}, null, null, null);
        // ContentResolver.query can return null; that case counts as zero instead of throwing.
        if (cursor == null) {
            return 0;
        }
        // The count is read before close, because a closed cursor can no longer be queried.
        int num = cursor.getCount();
        cursor.close();
        return num;
    }
}
