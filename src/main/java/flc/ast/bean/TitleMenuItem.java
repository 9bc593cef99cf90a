package flc.ast.bean;

/**
 * One state of MyTitleView. Ids and colours are resource ids; -1 means unset.
 */
public class TitleMenuItem {
    public int backIconId = -1, leftIconId = -1, titleIconId = -1, rightIconId = -1;
    public int leftTitleColor = -1, titleColor = -1, rightTitleColor = -1, titleBackground = -1;
    public String leftTitle, title, rightTitle;
}
