// Stand-in for the video-editor library's editor holder: another name for EditorProvider (same static editor).
package com.stark.ve;

public class VideoEditorHolder extends EditorProvider {
}
