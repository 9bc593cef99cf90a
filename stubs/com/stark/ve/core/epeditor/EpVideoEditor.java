// Stand-in for the video-editor library's ffmpeg editor: merging.
package com.stark.ve.core.epeditor;

import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.IVideoEditor;

import java.util.ArrayList;
import java.util.List;

import VideoHandle.EpEditor;
import stark.common.basic.utils.FileUtil;

public class EpVideoEditor extends b implements IVideoEditor {

    /** Joins the clips in list order into a new work file. */
    public void mergeVideos(List<String> paths, IEditorListener l) {
        String out = FileUtil.generateFilePath("/work", ".mp4");
        EpEditor.merge(new ArrayList<>(paths), out, new EpEditorCallback(this, l, out, null));
    }
}
