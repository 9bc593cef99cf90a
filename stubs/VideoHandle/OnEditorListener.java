// Stand-in for the EpMedia library's listener: result of one ffmpeg run, always called on the main thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure(String msg);

    /** @param progress 0..1 */
    void onProgress(float progress);
}
