// Stand-in for stark's MediaUtil: a media file's duration in ms (MediaMetadataRetriever, else ffprobe from PATH).
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import VideoHandle.EpEditor;

public class MediaUtil {
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null && Long.parseLong(ms) > 0) return Long.parseLong(ms);
        } catch (Exception ignored) {
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
        try { // the same ffmpeg tools the video editor runs
            return EpEditor.duration(path);
        } catch (Exception e) {
            return 0;
        }
    }
}
