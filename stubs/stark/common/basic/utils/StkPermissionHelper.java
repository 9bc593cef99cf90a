// Stand-in for stark's StkPermissionHelper: asks Android through the current activity, then calls onGranted or onDenied.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static int sRequestSeq;

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean isAlwaysDenied) {
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final List<String> permissions = new ArrayList<>();
        private String desc;
        private ACallback callback;

        Builder(String[] names) {
            for (String name : names) {
                if (ACCESS_IMAGE_VIDEO.equals(name)) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions.addAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
                    } else {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (Build.VERSION.SDK_INT < 29) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else if (!(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= 29)) {
                    permissions.add(name); // from API 29 on, gallery writes need no permission
                }
            }
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                if (callback != null) callback.onGranted();
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if (!(activity instanceof ComponentActivity)) {
                if (callback != null) callback.onDenied(false);
                return;
            }
            if (desc != null) ToastUtils.showShort(desc);
            ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "stk_permission_" + (++sRequestSeq), new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        for (String p : missing) {
                            if (!Boolean.TRUE.equals(result.get(p))) {
                                if (callback != null) callback.onDenied(!ActivityCompat.shouldShowRequestPermissionRationale(activity, p));
                                return;
                            }
                        }
                        if (callback != null) callback.onGranted();
                    });
            holder[0] = launcher;
            launcher.launch(missing.toArray(new String[0]));
        }
    }
}
