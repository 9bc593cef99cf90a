package flc.ast.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

/**
 * One crop ratio entry: its label, unselected and selected icons, width / height ratio (-1 = free)
 * and whether it is selected.
 */
@Keep
public class MyCutBean {
    private String name;
    private int img;
    private int selectImg;
    private float ratio;
    private boolean select;

    public MyCutBean(String name, @DrawableRes int img, @DrawableRes int selectImg, float ratio, boolean select) {
        this.name = name;
        this.img = img;
        this.selectImg = selectImg;
        this.ratio = ratio;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
