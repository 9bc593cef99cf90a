// Stand-in for the video-editor library's (obfuscated) editor holder: the same editor as EditorProvider.editor.
package com.stark.ve;

public class a {
    public static com.stark.ve.core.a a = EditorProvider.editor;
}
