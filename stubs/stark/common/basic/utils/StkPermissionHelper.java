// Stand-in for the stark library's StkPermissionHelper: a permission request built on utilcode PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StkPermissionHelper {

    /**
     * Stands for the permissions that read the device's images and videos.
     */
    private static final String ACCESS_ALL_MEDIA = "stark.permission.ACCESS_ALL_MEDIA";

    public static Builder permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_ALL_MEDIA.equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Collections.addAll(list, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return new Builder(list.toArray(new String[0]));
    }

    public static class Builder {

        private final String[] permissions;
        private String desc;
        private ACallback callback;

        private Builder(String[] permissions) {
            this.permissions = permissions;
        }

        /**
         * Text shown to the user when the permissions are asked for.
         */
        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            if (desc != null && !PermissionUtils.isGranted(permissions)) {
                ToastUtils.showLong(desc);
            }
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SingleCallback() {
                @Override
                public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever,
                                     List<String> denied) {
                    if (isAllGranted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied(!deniedForever.isEmpty());
                    }
                }
            }).request();
        }
    }

    public abstract static class ACallback {

        public void onGranted() {
        }

        public void onDenied(boolean alwaysDenied) {
        }
    }
}
