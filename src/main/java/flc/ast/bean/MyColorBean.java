package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One text colour swatch: a "#RRGGBB" colour and whether it is selected.
 */
@Keep
public class MyColorBean {
    private String color;
    private boolean select;

    public MyColorBean(String color, boolean select) {
        this.color = color;
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
