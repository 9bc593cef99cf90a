package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import flc.ast.fragment.Fragment1;

/**
 * Camera screen: asks the system camera for a photo in the app files folder's temp and hands it on by type.
 * It stays under the next screen (the tools finish it); coming back to it takes another photo.
 */
public class ShotActivity extends AppCompatActivity {
    public static int type;
    /** The file the camera is writing, null when no photo is awaited. */
    private String path;
    private final ActivityResultLauncher<Uri> camera = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onShot);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) path = savedInstanceState.getString("path");
        if (path == null) shoot();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (path == null) shoot();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    private void shoot() {
        File file = new File(PathUtils.getFilesPathExternalFirst() + "/temp", System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        path = file.getPath();
        camera.launch(FileProvider.getUriForFile(this, getPackageName() + ".utilcode.fileprovider", file));
    }

    private void onShot(Boolean taken) {
        String shot = path;
        path = null;
        if (!taken) {
            finish();
        } else if (type == NewAlbumActivity.TYPE) {
            EventBus.getDefault().post(shot);
            ActivityUtils.finishActivity(SelectActivity.class);
            finish();
        } else if (!Fragment1.startTool(this, type, shot)) {
            ShotResultActivity.shotResultPath = shot;
            startActivity(new Intent(this, ShotResultActivity.class));
        }
    }
}
