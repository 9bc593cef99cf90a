// Stand-in for the video-editor library's adapter from an EpEditor run to an IEditorListener (percent, output path).
package com.stark.ve.core.epeditor;

import com.stark.ve.core.IEditorListener;

import VideoHandle.OnEditorListener;

public class EpEditorCallback implements OnEditorListener {
    private final IEditorListener listener;
    private final String outPath;

    /** editor and extra (callers pass null) are not needed by this stand-in. */
    public EpEditorCallback(EpVideoEditor editor, IEditorListener listener, String outPath, Object extra) {
        this.listener = listener;
        this.outPath = outPath;
    }

    public void onSuccess() {
        listener.onSuccess(outPath);
    }

    public void onFailure(String msg) {
        listener.onFailed(msg);
    }

    public void onProgress(float progress) {
        listener.onProgress((int) (progress * 100));
    }
}
