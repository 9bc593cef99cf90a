// Stand-in for the bottom-track-view library's modes: OPERATION = draggable clip handles, PREVIEW = thumbnails only.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode { OPERATION, PREVIEW }

    public enum ClipMode { CLIP }
}
