/*
 * Reads the total and available bytes of the data partition through StatFs and shows the used
 * share three ways: on the progress ring, as a percent number, and as used-of-total text.
 */
package flc.ast.utils;

import android.os.Environment;
import android.os.StatFs;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.tapquick.lsxx.R;

import stark.common.basic.view.CircularProgressView;

/**
 * Shows how much of the device storage is used, as the Transfer and File tabs do.
 */
public class StorageShow {

    public static void show(CircularProgressView cpv, TextView num, TextView text) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // Used counts everything not available to the app. The percent is computed in long
        // arithmetic and truncated: 30 GB used of 64 GB gives 3000 / 64 = 46, not 47.
        long used = total - statFs.getAvailableBytes();
        // StatFs may report no blocks at all; the ring then stays empty.
        int percent = total > 0 ? (int) (used * 100 / total) : 0;
        cpv.setProgress(percent);
        num.setText(percent + "%");
        // Both sizes go through byte2FitMemorySize with precision 1, so each gets its own unit and
        // one decimal.
        text.setText(text.getContext().getString(R.string.memory_used, ConvertUtils.byte2FitMemorySize(used, 1),
                ConvertUtils.byte2FitMemorySize(total, 1)));
    }
}
