/*
 * Holds the player screen's VideoView as a final field; a concrete subclass finds the view and
 * passes it to the constructor after the base binding setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the full-screen player: just the video.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {

    @NonNull
    public final VideoView videoView;

    public ActivityPlayBinding(Object bindingComponent, View root, int localFieldCount, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }
}
