// Stand-in for the video-editor library's editor interface.
package com.stark.ve.core;

public interface IVideoEditor extends a {
}
