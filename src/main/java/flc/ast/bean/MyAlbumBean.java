/*
 * Mutable holder tying an album name to two path strings, one for a cover image and one for the
 * album itself. The constructor sets all three, and each setter replaces one field without any
 * checks.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class MyAlbumBean {
    private String name;
    private String coverPath;
    private String albumPath;

    public MyAlbumBean(String name, String coverPath, String albumPath){
        this.name = name;
        this.coverPath = coverPath;
        this.albumPath = albumPath;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getName() {
        return name;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setName(String name) {
        this.name = name;
    }
}
