/*
 * Exposes the views of a selection screen as final fields: two lists, a selected-item label, a
 * title and an event container. It also carries a bindable click listener. The subclass maps the
 * layout, passes the views to the constructor by position, and implements setClickListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySelectBinding extends ViewDataBinding {

    /**
     * Bindable listener that starts null. The subclass writes it through setClickListener or
     * through setVariable with id 2.
     */
    @Bindable
    public View.OnClickListener clickListener;

    @NonNull
    public final StkEvent1Container eventContainer;

    @NonNull
    public final RecyclerView selectList;

    @NonNull
    public final RecyclerView secondSelectList;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextView selectedText;

    /**
     * Arguments are positional and must stay in the same order as the subclass's super call. The
     * listener is not part of this list and is set separately.
     */
    public ActivitySelectBinding(Object bindingComponent, View root, int localFieldCount,
                                 StkEvent1Container eventContainer,
                                 RecyclerView selectList,
                                 RecyclerView secondSelectList,
                                 MyTitleView titleView,
                                 TextView selectedText) {
        super(bindingComponent, root, localFieldCount);
        this.eventContainer = eventContainer;
        this.selectList = selectList;
        this.secondSelectList = secondSelectList;
        this.titleView = titleView;
        this.selectedText = selectedText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
