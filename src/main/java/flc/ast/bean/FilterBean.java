package flc.ast.bean;

/**
 * One entry of the photo filter list: its name, its swatch colour ("#RRGGBB" or "#AARRGGBB") and
 * whether it is the chosen one.
 */
public class FilterBean {

    private final String name;
    private final String color;
    public boolean selected;

    public FilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
