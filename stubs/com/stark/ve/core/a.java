// Stand-in for the video-editor library's (obfuscated) editor type, the one IVideoEditor extends.
package com.stark.ve.core;

public interface a {
}
