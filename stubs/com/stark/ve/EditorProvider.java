// Stand-in for the video-editor library's editor holder: creates the one ffmpeg-backed editor.
package com.stark.ve;

import com.stark.ve.core.IVideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

public class EditorProvider {
    public static IVideoEditor editor = new EpVideoEditor();
}
