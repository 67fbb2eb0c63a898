/*
 * Runs one zip or unzip job at a time on a file path and shows each queued file as a row whose
 * progress moves from a random 20–50 start, to a random 60–90 once the background job returns, to
 * 100 one second later. initData reads the static zipPath and isCompress and starts the first job.
 * The position field tracks the row being worked on, and isTaskComplete gates both starting a
 * newly picked file and leaving for the record screen. Files picked through SelFileActivity come
 * back via onActivityResult and are appended as new rows.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.CompressItem;
import flc.ast.databinding.ActivityCompressBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class CompressActivity extends BaseAc<ActivityCompressBinding> {

    /**
     * Backing list for the adapter rows; each CompressItem holds a name, size, path and progress
     * value.
     */
    private List<CompressItem> listShow = new ArrayList<>();

    CompressAdapter compressAdapter;


    /**
     * Index of the row whose job is running; -1 after that row is deleted, which makes every
     * progress update skip the adapter.
     */
    int position = 0;

    /**
     * Stays false while a job runs; set true only by failed() or by the finish runnable, so a new
     * job or navigation waits for it.
     */
    boolean isTaskComplete = false;

    /**
     * Source path read by initData; an empty value means no row is added and no job starts.
     */
    public static String zipPath = "";

    /**
     * Selects zip versus unzip, the title, the button icon and the failure toast, and is copied
     * into the next screens' statics.
     */
    public static boolean isCompress = false;


    /**
     * Zips the file at str into a newly generated .zip path off the main flow, then advances the
     * running row's progress in two steps.
     */
    final void compress(String str) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                // A fresh path under "/MyCompress" with a .zip suffix is produced by
                // FileUtil.generateFilePath.
                String filePath = FileUtil.generateFilePath("/MyCompress", ".zip");
                boolean result = false;
                try {
                    File sourceFile = FileUtils.getFileByPath(str);
                    File targetFile = FileUtils.getFileByPath(filePath);
                    // If either File is null, or zipping throws IOException, result stays false
                    // and accept reports failure.
                    if (sourceFile != null && targetFile != null) {
                        result = ZipUtils.zipFile(sourceFile, targetFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                emitter.onNext(result);
            }

            @Override
            public void accept(Boolean result) {
                if (!result) {
                    failed();
                    return;
                }
                // A negative position means the running row was deleted, so only the completion
                // flag is updated later.
                if (position >= 0) {
                    compressAdapter.getItem(position).progress = getRandom(90, 60);
                    compressAdapter.notifyItemChanged(position);
                }
                // The one-second delay before the runnable sets progress to 100 and marks the task
                // complete.
                new Handler().postDelayed(new CompressFinishRunnable(this), 1000);
            }


        });
    }

    /**
     * Unzips the archive at str into a folder named after the archive's base name, with the same
     * two-step progress as compress.
     */
    final void disCompress(String str) {
        // File name without directory and extension
        String fileName;
        if (StringUtils.isSpace(str)) {
            fileName = "";
        } else {
            // Example: "/sdcard/a/b.zip" gives lastSep 9 and lastPoi 11, so fileName is "b"; in
            // "/x.d/file" the dot comes before the last separator, so fileName is "file".
            int lastPoi = str.lastIndexOf('.');
            int lastSep = str.lastIndexOf(File.separator);
            if (lastSep == -1) {
                fileName = lastPoi == -1 ? str : str.substring(0, lastPoi);
            } else if (lastPoi != -1 && lastSep <= lastPoi) {
                fileName = str.substring(lastSep + 1, lastPoi);
            } else {
                fileName = str.substring(lastSep + 1);
            }
        }
        // Target folder is MyDisCompress under the app's external files directory, one subfolder
        // per archive name.
        String filePath = PathUtils.getExternalAppFilesPath() + "/MyDisCompress" + "/" + fileName;
        File file = FileUtils.getFileByPath(str);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<String> emitter) {
                String error = "";
                try {
                    ZipUtils.unzipFile(file.getPath(), filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    error = e.toString();
                }
                // An empty string signals success; otherwise the exception text is sent and accept
                // calls failed().
                emitter.onNext(error);
            }

            @Override
            public void accept(String error) {
                if (!error.isEmpty()) {
                    failed();
                    return;
                }
                if (position >= 0) {
                    compressAdapter.getItem(position).progress = getRandom(90, 60);
                    compressAdapter.notifyItemChanged(position);
                }
                new Handler().postDelayed(new DisCompressFinishRunnable(this), 1000);
            }
        });
    }


    /**
     * Shared completion step for both modes: sets the running row to 100 and unlocks the next
     * task.
     */
    private class CompressFinishRunnable implements Runnable {
        CompressFinishRunnable(RxUtil.Callback<?> callback) {
        }

        @Override
        public void run() {
            if (position >= 0) {
                compressAdapter.getItem(position).progress = 100;
                compressAdapter.notifyItemChanged(position);
            }
            isTaskComplete = true;
        }
    }

    // The task failed: its row keeps its progress and the screen may go on.
    private void failed() {
        // Picks the failure message from the current mode.
        ToastUtils.showShort(isCompress ? R.string.compress_fail : R.string.discompress_fail);
        isTaskComplete = true;
    }

    private class DisCompressFinishRunnable extends CompressFinishRunnable {
        DisCompressFinishRunnable(RxUtil.Callback<?> callback) {
            super(callback);
        }
    }

    // Random value between min and max
    private int getRandom(int max, int min) {
        // Example: getRandom(90, 60) takes nextInt(90) in 0..89, modulo 31 gives 0..30, plus 60
        // gives 60..90; getRandom(50, 20) likewise gives 20..50.
        return new Random().nextInt(max) % (max - min + 1) + min;
    }


    @Override
    public int onCreate() {
        return R.layout.activity_compress;
    }

    @Override
    public void initView() {
        mDataBinding.tvCompressTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivCompressKeep.setOnClickListener(this);
        mDataBinding.ivCompressComp.setOnClickListener(this);

        mDataBinding.rvCompressList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        compressAdapter = new CompressAdapter();
        mDataBinding.rvCompressList.setAdapter(compressAdapter);

        compressAdapter.addChildClickViewIds(R.id.ivCompressItemDel);
        compressAdapter.setOnItemClickListener(this);
        compressAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Without a source path the list starts empty and isTaskComplete stays false.
        if (TextUtils.isEmpty(zipPath)) {
            return;
        }

        position = 0;
        // The first row starts at a random 20–50 progress and is the running row, hence position
        // 0.
        listShow.add(new CompressItem(FileUtils.getFileName(zipPath), FileUtils.getSize(zipPath), zipPath, getRandom(50, 20)));
        compressAdapter.setNewInstance(listShow);
        if (isCompress) {
            mDataBinding.tvCompressTitle.setText(R.string.compress_title1);
            mDataBinding.ivCompressComp.setImageResource(R.drawable.awanchengyas);
            compress(zipPath);
        } else {
            mDataBinding.tvCompressTitle.setText(R.string.compress_title2);
            mDataBinding.ivCompressComp.setImageResource(R.drawable.awcjy);
            disCompress(zipPath);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivCompressItemDel) {
            // The parameter position is the clicked row; this.position is the running row.
            listShow.remove(position);
            // The running row's index follows the list; -1 once that row is gone.
            if (position < this.position) this.position--;
            else if (position == this.position) this.position = -1;
            compressAdapter.setList(listShow);
            compressAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClickCallback(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.ivCompressComp) {
            // The record screen can be opened only after the current job has finished or failed.
            if (!isTaskComplete) {
                return;
            }
            ComRecordActivity.isCompress = isCompress;
            startActivity(ComRecordActivity.class);
            finish();
        } else if (id == R.id.ivCompressKeep) {
            SelFileActivity.isAgain = true;
            SelFileActivity.isCompress = isCompress;
            // Request code 1003 is the one onActivityResult accepts; SelFileActivity's statics
            // tell it this is a repeat pick in the same mode.
            startActivityForResult(new Intent(this, SelFileActivity.class), 1003);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1003) {
            // The picked path comes back under the "FilePath" extra.
            String path = data.getStringExtra("FilePath");
            if (path == null || TextUtils.isEmpty(path)) {
                return;
            }


            listShow.add(new CompressItem(FileUtils.getFileName(path), FileUtils.getSize(path), path, getRandom(50, 20)));
            compressAdapter.setList(listShow);

            // A picked file starts at once only when no job is running; otherwise it is just added
            // as a row.
            if (isTaskComplete) {
                isTaskComplete = false;
                // The new row is last in the list, so its index becomes the running position.
                position = listShow.size() - 1;
                if (isCompress) {
                    compress(path);
                } else {
                    disCompress(path);
                }

            }
        }
    }


}
