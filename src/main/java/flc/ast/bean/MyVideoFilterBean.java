package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One entry of the video filter list: a name and the colour (filterId, "#RRGGBB") blended over the
 * video with LIGHTEN.
 */
@Keep
public class MyVideoFilterBean {
    private String filterName;
    private String filterId;
    private boolean select;

    public MyVideoFilterBean(String filterName, String filterId, boolean select) {
        this.filterName = filterName;
        this.filterId = filterId;
        this.select = select;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterId() {
        return filterId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
