package flc.ast.bean;

/**
 * One cell of the album grid: a file with its date, or a placeholder (no path) that pads a date
 * group to whole rows.
 */
public class MyAlbumBean2 {
    public String path;
    public String time;
    public boolean selected;
    public boolean firstInGroup;

    public MyAlbumBean2(String path, String time, boolean selected) {
        this.path = path;
        this.time = time;
        this.selected = selected;
    }

    public MyAlbumBean2(String time) {
        this.time = time;
    }
}
