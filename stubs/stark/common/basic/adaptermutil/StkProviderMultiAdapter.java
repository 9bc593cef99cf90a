// Stand-in for stark's StkProviderMultiAdapter: a BRVAH provider adapter whose data items all take view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }

    /** The data items. */
    public List<T> getValidData() {
        return getData();
    }
}
