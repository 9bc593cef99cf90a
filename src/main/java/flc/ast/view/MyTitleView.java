/*
 * Builds a title bar from the my_title_view layout, applies texts, colours, sizes, icons and a
 * background from XML attributes, and forwards clicks on the back icon, the right icon and the
 * right text to listeners set later. The XML values are also saved as state 0 in titleStates, and
 * showState(index) repaints every icon, text and colour from a stored state, using defaults for
 * fields left at -1. The single-view setters change the views directly, so a later showState
 * overwrites them. The exception is the title set through setTvTitle(String), which is also
 * written into state 0.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import flc.ast.bean.TitleMenuItem;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.StkTextView;

import britevel.jizhang.android.R;

public class MyTitleView extends ConstraintLayout {

    /**
     * Stored states, indexed by the number passed to showState; the constructor puts the XML state
     * at index 0.
     */
    public List<TitleMenuItem> titleStates = new ArrayList<>();
    public int currentState = 0;

    /**
     * Each listener starts null. The fixed handlers installed in the constructor read these fields
     * at click time, so a listener set after inflation still works, and a click with none set is
     * dropped.
     */
    public OnClickListener backClickListener;
    public OnClickListener rightIconClickListener;
    public OnClickListener rightTextClickListener;

    public AppCompatImageView ivBack;
    public AppCompatImageView ivLeft;
    public AppCompatImageView ivRight;
    public AppCompatImageView ivTitle;

    public AppCompatTextView tvTitle;
    public AppCompatTextView tvLeftTitle;
    public StkTextView tvRightTitle;

    public AppCompatImageView titleBackground;

    //存储当前状态数据
    public TitleMenuItem currentTitleState;
    //默认未设置状态值
    public int unsetValue = -1;

    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as the parent so the lookups below find the layout's children;
        // ivBack, ivRight and tvRightTitle must exist, or the click setup below throws
        // NullPointerException.
        inflate(context, R.layout.my_title_view, this);
        tvLeftTitle = findViewById(R.id.tvLeftTitle);
        tvTitle = findViewById(R.id.tvTitle);
        tvRightTitle = findViewById(R.id.tvRightTitle);
        ivLeft = findViewById(R.id.ivLeft);
        ivTitle = findViewById(R.id.ivTitle);
        ivRight = findViewById(R.id.ivRight);
        ivBack = findViewById(R.id.ivBack);
        titleBackground = findViewById(R.id.titleBackground);

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onClick(v);
                }
            }
        });

        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightIconClickListener != null) {
                    rightIconClickListener.onClick(v);
                }
            }
        });

        tvRightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightTextClickListener != null) {
                    rightTextClickListener.onClick(v);
                }
            }
        });

        // The array must stay open for every read below, including the resource-id reads for state
        // 0, and is recycled only at the end.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        int titleBackgroundValue = typedArray.getColor(R.styleable.MyTitleView_titleBackground, unsetValue);
        if (titleBackgroundValue != unsetValue) {
            titleBackground.setBackgroundColor(titleBackgroundValue);
        }

        String leftValue = typedArray.getString(R.styleable.MyTitleView_tvLeftTitle);
        tvLeftTitle.setText(leftValue);
        String titleValue = typedArray.getString(R.styleable.MyTitleView_tvTitle);
        tvTitle.setText(titleValue);
        String rightValue = typedArray.getString(R.styleable.MyTitleView_tvRightTitle);
        // An absent or empty right text hides the view. Nothing in this class makes it visible
        // again, so right text given later by a setter or by showState stays hidden.
        if (TextUtils.isEmpty(rightValue)) tvRightTitle.setVisibility(View.GONE);
        tvRightTitle.setText(rightValue);

        int leftColor = typedArray.getColor(R.styleable.MyTitleView_tvLeftTitleColor, unsetValue);
        if (leftColor != unsetValue) {
            tvLeftTitle.setTextColor(leftColor);
        }

        int titleColor = typedArray.getColor(R.styleable.MyTitleView_tvTitleColor, unsetValue);
        if (titleColor != unsetValue) {
            tvTitle.setTextColor(titleColor);
        }

        int rightColor = typedArray.getColor(R.styleable.MyTitleView_tvRightTitleColor, unsetValue);
        if (rightColor != unsetValue) {
            tvRightTitle.setTextColor(rightColor);
        }

        // getDimension returns pixels, with density and font scale already applied, so the sizes
        // are set in pixels. For example, 18sp at density 3 and font scale 1 gives 54 px.
        float leftTextSize = typedArray.getDimension(R.styleable.MyTitleView_tvLeftTitleSize, unsetValue);
        float titleTextSize = typedArray.getDimension(R.styleable.MyTitleView_tvTitleSize, unsetValue);
        float rightTextSize = typedArray.getDimension(R.styleable.MyTitleView_tvRightTitleSize, unsetValue);
        if (leftTextSize != unsetValue) {
            tvLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        if (titleTextSize != unsetValue) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (rightTextSize != unsetValue) {
            tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        int backIconId = typedArray.getResourceId(R.styleable.MyTitleView_ivBackSrc, unsetValue);
        if (backIconId != unsetValue) {
            ivBack.setImageResource(backIconId);
        }

        int rightIconId = typedArray.getResourceId(R.styleable.MyTitleView_ivRightSrc, unsetValue);
        if (rightIconId != unsetValue) {
            ivRight.setImageResource(rightIconId);
        }

        int leftIconId = typedArray.getResourceId(R.styleable.MyTitleView_ivLeftSrc, unsetValue);
        if (leftIconId != unsetValue) {
            ivLeft.setImageResource(leftIconId);
        }

        int titleIconId = typedArray.getResourceId(R.styleable.MyTitleView_ivTitleSrc, unsetValue);
        if (titleIconId != unsetValue) {
            ivTitle.setImageResource(titleIconId);
        }

        //初始化默认状态值
        currentTitleState = new TitleMenuItem();
        // Unset fields keep -1 here, which showState turns into its defaults. showState reads
        // colours and the background as resource ids, so those are stored as ids.
        currentTitleState.backIconId = backIconId;
        currentTitleState.leftIconId = leftIconId;
        currentTitleState.titleIconId = titleIconId;
        currentTitleState.rightIconId = rightIconId;
        currentTitleState.leftTitle = leftValue;
        currentTitleState.title = titleValue;
        currentTitleState.rightTitle = rightValue;
        // getResourceId returns a real id only when the attribute refers to a colour resource. A
        // literal colour such as #FF0000 yields -1, so it is applied above, but showState(0)
        // replaces it with my_title_text_color.
        currentTitleState.leftTitleColor = typedArray.getResourceId(R.styleable.MyTitleView_tvLeftTitleColor, unsetValue);
        currentTitleState.titleColor = typedArray.getResourceId(R.styleable.MyTitleView_tvTitleColor, unsetValue);
        currentTitleState.rightTitleColor = typedArray.getResourceId(R.styleable.MyTitleView_tvRightTitleColor, unsetValue);
        currentTitleState.titleBackground = typedArray.getResourceId(R.styleable.MyTitleView_titleBackground, unsetValue);
        // Index 0 holds the XML state, so showState(0) restores the look from inflation, apart
        // from the literal-colour case above.
        titleStates.add(currentTitleState);
        typedArray.recycle();
    }

    /**
     * 展示对应state的设置
     * 注意：需要提前设置展示的所有状态数据，否则可能出现预期外的展示
     */
    public void showState(int state) {
        // Indexes at or past the end are ignored and change nothing; a negative index passes this
        // check and makes get throw IndexOutOfBoundsException.
        if (titleStates.size() <= state) return;
        currentState = state;
        TitleMenuItem stateItem = titleStates.get(state);
        // A -1 field falls back to the xjfh drawable for the back icon and to the translate colour
        // resource for the other three, so a state that omits an icon does not keep the previous
        // state's image.
        ivBack.setImageResource(stateItem.backIconId == -1 ? R.drawable.xjfh : stateItem.backIconId);
        ivLeft.setImageResource(stateItem.leftIconId == -1 ? R.color.translate : stateItem.leftIconId);
        ivTitle.setImageResource(stateItem.titleIconId == -1 ? R.color.translate : stateItem.titleIconId);
        ivRight.setImageResource(stateItem.rightIconId == -1 ? R.color.translate : stateItem.rightIconId);

        tvLeftTitle.setText(stateItem.leftTitle);
        tvTitle.setText(stateItem.title);
        tvRightTitle.setText(stateItem.rightTitle);

        // Colour fields hold resource ids and are resolved through ContextCompat.getColor, with -1
        // falling back to my_title_text_color, so a colour set earlier by a setter is overwritten
        // on every call.
        tvLeftTitle.setTextColor(stateItem.leftTitleColor != -1 ? ContextCompat.getColor(getContext(), stateItem.leftTitleColor) : ContextCompat.getColor(getContext(), R.color.my_title_text_color));
        tvTitle.setTextColor(stateItem.titleColor != -1 ? ContextCompat.getColor(getContext(), stateItem.titleColor) : ContextCompat.getColor(getContext(), R.color.my_title_text_color));
        tvRightTitle.setTextColor(stateItem.rightTitleColor != -1 ? ContextCompat.getColor(getContext(), stateItem.rightTitleColor) : ContextCompat.getColor(getContext(), R.color.my_title_text_color));

        // With -1 the previous background stays. This call sets image content, while the
        // constructor set a background colour, so both can be in effect on titleBackground at
        // once.
        if (stateItem.titleBackground != -1) {
            titleBackground.setImageResource(stateItem.titleBackground);
        }
    }

    /**
     * 返回当前状态
     */
    public int getCurrentState() {
        return currentState;
    }

    public AppCompatImageView getIvBackView() {
        return ivBack;
    }

    /**
     * Replaces the listener read by the back icon's fixed handler; null makes back clicks do
     * nothing.
     */
    public void setClickIvBackListener(OnClickListener listener) {
        backClickListener = listener;
    }

    public void setClickIvRightListener(OnClickListener listener) {
        rightIconClickListener = listener;
    }

    public void setClickTvRightTitleListener(OnClickListener listener) {
        rightTextClickListener = listener;
    }

    /**
     * Like the other single-view setters, this changes only the view; the stored states keep their
     * values, and the next showState overrides it.
     */
    public void setIvBackDrawableResId(int drawableId) {
        ivBack.setImageResource(drawableId);
    }

    public void setIvLeftDrawableResId(int drawableId) {
        ivLeft.setImageResource(drawableId);
    }

    public void setIvRightDrawableResId(int drawableId) {
        ivRight.setImageResource(drawableId);
    }

    public void setIvTitleDrawableResId(int drawableId) {
        ivTitle.setImageResource(drawableId);
    }

    public void setTvLeftTitle(String title) {
        tvLeftTitle.setText(title);
    }

    /**
     * Takes a colour value such as 0xFFFF0000, not a resource id; an id passed here is used as a
     * colour value.
     */
    public void setTvLeftTitleColor(int color) {
        tvLeftTitle.setTextColor(color);
    }

    public void setTvRightTitle(String title) {
        tvRightTitle.setText(title);
    }

    public void setTvRightTitleColor(int color) {
        tvRightTitle.setTextColor(color);
    }

    /**
     * Besides the view, this writes state 0's title, so a later showState(0) keeps this text;
     * other states are not changed.
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);
        //修改当前显示数据
        currentTitleState.title = title;
    }

    public void setTvTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTvLeftTitle(int title) {
        tvLeftTitle.setText(title);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and some colour names, and it
     * throws for anything else, including null.
     */
    public void setTvLeftTitleColor(String color) {
        tvLeftTitle.setTextColor(Color.parseColor(color));
    }

    public void setTvRightTitle(int title) {
        tvRightTitle.setText(title);
    }

    public void setTvRightTitleColor(String color) {
        tvRightTitle.setTextColor(Color.parseColor(color));
    }

    /**
     * Unlike setTvTitle(String), this does not update state 0, so showState(0) brings back the
     * earlier title.
     */
    public void setTvTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTvTitleColor(String color) {
        tvTitle.setTextColor(Color.parseColor(color));
    }

}
