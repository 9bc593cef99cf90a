package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import britevel.jizhang.android.R;

/**
 * Result of burning the text image into the video (called on the main thread): on success the
 * output is saved, on failure the saving dialog closes with a message.
 */
public class TextVideoEditListener implements OnEditorListener {

    private final TextVideoCallback callback;
    private final String outputPath;

    public TextVideoEditListener(TextVideoCallback callback, String outputPath) {
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        callback.activity.savePath = outputPath;
        callback.activity.saveVideo();
    }

    @Override
    public void onFailure(String msg) {
        callback.activity.dismissDialog();
        ToastUtils.showShort(R.string.text_def);
    }

    @Override
    public void onProgress(float progress) {
    }
}
