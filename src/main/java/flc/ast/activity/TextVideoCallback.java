/*
 * Burns the screen's overlay text into the source video in two stages. doBackground renders the
 * text view to a PNG in the temp folder and emits whether saving worked. accept then, on true,
 * draws that PNG over the full video frame and runs the editor, which passes the output path to
 * the edit listener. imagePath is shared state: doBackground writes it before accept reads it.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class TextVideoCallback implements RxUtil.Callback<Object> {

    final VideoTextActivity activity;
    public String imagePath;

    public TextVideoCallback(VideoTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        boolean isDone = (boolean) o;
        if (isDone) {
            // The PNG is stretched from the origin to the video's pixel size. These sizes come
            // from the player's prepared callback and stay 0 until it has fired.
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0); //视频&图片方向
            String videoOutputPath = FileUtil.generateFilePath("/temp", ".mp4");
            String resPath = VideoTextActivity.videoPath;
            EpVideo epVideo = new EpVideo(resPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(videoOutputPath), new TextVideoEditListener(this, videoOutputPath));
        }
    }

    @Override
    public void doBackground(ObservableEmitter<Object> emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.tvVideoText);
        imagePath = FileUtil.generateFilePath("/temp", ".png");
        boolean ret = ImageUtils.save(bitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG, 100, false);
        emitter.onNext(ret);
    }
}
