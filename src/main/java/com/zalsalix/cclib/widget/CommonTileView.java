/*
 * Builds a title bar inside an AppBarLayout: the constructor reads texts, images and a flag from
 * XML attributes, then initView inflates the bar layout into this view and applies them. Each side
 * shows either an image or a text, with the image winning when both are given, and by default
 * tapping the left side finishes the hosting Activity. The public setters later change texts,
 * images, visibility and click handlers on the same child views, which exist once any constructor
 * has returned.
 */
package com.zalsalix.cclib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cclib.R;

public class CommonTileView extends AppBarLayout {


    TextView mTxtvLeft;
    TextView mTitle;
    TextView mTxtvRight;

    ImageView img_rightDrawable,img_rightDrawable2;
    ImageView img_leftDrawable;

    private String title = "";
    private String rightText = "";

    private String leftText = "";
    private boolean leftVisiable = false;
    private Drawable rightDrawable=null;
    private Drawable rightDrawable2=null;
    private Drawable leftDrawable=null;

    /**
     * Attributes must be read before initView, because initView copies these fields into the
     * inflated views; an attribute left unset yields null, and the matching part then stays as the
     * layout defines it or is hidden.
     */
    public CommonTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTileView);
            title = typedArray.getString(R.styleable.CommonTileView_title);
            rightText = typedArray.getString(R.styleable.CommonTileView_rightText);
            leftText = typedArray.getString(R.styleable.CommonTileView_leftText);
            leftVisiable = typedArray.getBoolean(R.styleable.CommonTileView_leftVisiable, false);
            rightDrawable=typedArray.getDrawable(R.styleable.CommonTileView_rightDrawable);
            rightDrawable2=typedArray.getDrawable(R.styleable.CommonTileView_rightDrawable2);

            leftDrawable=typedArray.getDrawable(R.styleable.CommonTileView_leftDrawable);
        } finally {
            typedArray.recycle();
        }
        initView(context);
    }

    public CommonTileView(Context context) {
        this(context, null);
    }


    private void initView(final Context context) {
        // Inflating with this as root attaches the layout's children directly to this bar, so
        // findViewById on the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_title_layout, this);
        mTxtvLeft = (TextView) view.findViewById(R.id.txtv_left);
        img_leftDrawable = (ImageView) view.findViewById(R.id.left_drawable);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        img_rightDrawable2 = (ImageView) view.findViewById(R.id.right_drawable2);
        mTxtvRight = (TextView) view.findViewById(R.id.txtv_right);
        img_rightDrawable = (ImageView) view.findViewById(R.id.right_drawable);

        // Tapping the left text finishes the Activity, so the Context given to the constructor
        // must be an Activity or the cast fails at click time; setLeftClick replaces this handler.
        mTxtvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        mTitle.setText(title);
        // A right drawable hides the text and wins over rightText; with no drawable and an empty
        // text, neither view's visibility is touched.
        if (rightDrawable != null) {
            img_rightDrawable.setImageDrawable(rightDrawable);
            img_rightDrawable.setVisibility(VISIBLE);
            mTxtvRight.setVisibility(GONE);
        } else {
            if (!TextUtils.isEmpty(rightText)) {
                img_rightDrawable.setVisibility(GONE);
                mTxtvRight.setVisibility(VISIBLE);
                mTxtvRight.setText(rightText);
            }
        }
        // The second right image has no text fallback, so it is simply hidden when no drawable was
        // given.
        if (rightDrawable2!=null){
            img_rightDrawable2.setImageDrawable(rightDrawable2);
            img_rightDrawable2.setVisibility(VISIBLE);
        }else{
            img_rightDrawable2.setVisibility(GONE);
        }


        // The left side mirrors the right: the image replaces the text and gets the same
        // finish-on-tap handler as the text.
        if (leftDrawable != null) {
            img_leftDrawable.setImageDrawable(leftDrawable);
            img_leftDrawable.setVisibility(VISIBLE);
            mTxtvLeft.setVisibility(GONE);
            img_leftDrawable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
        } else {
            if (!TextUtils.isEmpty(leftText)) {
                img_leftDrawable.setVisibility(GONE);
                mTxtvLeft.setText(leftText);
                mTxtvLeft.setVisibility(VISIBLE);
            }
        }

    }


    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Replaces the default finish behaviour on both left views, so the handler fires whichever of
     * text or image is showing.
     */
    public void setLeftClick(OnClickListener leftClick) {
        mTxtvLeft.setOnClickListener(leftClick);
        img_leftDrawable.setOnClickListener(leftClick);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE; only the left text is
     * affected, not the left image.
     */
    public void setLeftVisiable(int style) {
        mTxtvLeft.setVisibility(style);
    }

    public void setLeftText(String left) {
        mTxtvLeft.setText(left);
    }

    public void setLeftBackgroundResource(int resId) {

        // A nonzero resId becomes the left image in place of the text; 0 hides the image.
        if (resId != 0) {
            img_leftDrawable.setImageResource(resId);
            mTxtvLeft.setText("");
            mTxtvLeft.setVisibility(GONE);
            img_leftDrawable.setVisibility(VISIBLE);
        } else {
            img_leftDrawable.setVisibility(GONE);
        }

    }

    public void setRightClick(OnClickListener rightClick) {
        mTxtvRight.setOnClickListener(rightClick);
        img_rightDrawable.setOnClickListener(rightClick);
    }

    public void setRightClick2(OnClickListener rightClick) {
        if(img_rightDrawable2!=null) {
            img_rightDrawable2.setOnClickListener(rightClick);
        }
    }

    public void setRightVisiable(int style) {
        mTxtvRight.setVisibility(style);
    }

    /**
     * Switching to text always hides the right image; an empty or null string hides the text too,
     * so nothing shows on the right.
     */
    public void setRightText(String right) {
        mTxtvRight.setText(right);
        img_rightDrawable.setVisibility(GONE);
        if(TextUtils.isEmpty(right)) {
            mTxtvRight.setVisibility(GONE);
        } else {
            mTxtvRight.setVisibility(VISIBLE);
        }
    }

    public String getRightText() {
        return mTxtvRight.getText().toString();
    }
    /**
     * Clears the text and shows the image but leaves the text view's visibility as it was, so
     * getRightText returns an empty string afterwards.
     */
    public void setRightImageResource(int rightImg) {
        mTxtvRight.setText("");
        img_rightDrawable.setImageResource(rightImg);
        img_rightDrawable.setVisibility(VISIBLE);

    }

    public void setRLeftImageResource(int leftImg) {
        mTxtvLeft.setText("");
        img_leftDrawable.setImageResource(leftImg);
        img_leftDrawable.setVisibility(VISIBLE);
    }
}
