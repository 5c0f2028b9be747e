/*
 * A compound view that inflates button_imagetext and shows an icon with a text label, set either
 * from XML attributes or from code. The two constructors that receive an AttributeSet apply the
 * ImageTextButton styleable attributes after inflating. The Context-only constructor leaves the
 * layout's own defaults in place. The setters forward directly to the imageView and textView
 * fields.
 */
package com.misafen.filterparis.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misafen.filterparis.R;

import util.BaseView;

/**
 * A button like view with image and text
 */
public class ImageTextButton extends BaseView {

    @BindView(R.id.imageview)
    ImageView imageView;

    @BindView(R.id.textview)
    TextView textView;

    public ImageTextButton(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        applyAttributes(attrs);
    }

    public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        applyAttributes(attrs);
    }

    /**
     * Runs before applyAttributes in every constructor, because applyAttributes writes into
     * imageView and textView.
     */
    private void initLayout() {
        inflateLayout(R.layout.button_imagetext);
    }

    /**
     * Missing attributes fall back to 0 for resource ids, black for the color and 12 for the size.
     * The checks below treat 0 as "not set".
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
        int bitmapResId = a.getResourceId(R.styleable.ImageTextButton_buttonImage, 0);
        String buttonText = a.getString(R.styleable.ImageTextButton_buttonText);
        int buttonTextId = a.getResourceId(R.styleable.ImageTextButton_buttonTextId, 0);
        int textColor = a.getColor(R.styleable.ImageTextButton_buttonTextColor, Color.BLACK);
        float textSize = a.getDimension(R.styleable.ImageTextButton_buttonTextSize, 12f);
        // Recycled right after the last read, so no value may be taken from the TypedArray after
        // this point.
        a.recycle();

        if (bitmapResId > 0) {
            imageView.setImageResource(bitmapResId);
        }
        if (buttonTextId > 0) {
            textView.setText(buttonTextId);
        }
        // This runs after the resource text, so when both buttonTextId and buttonText are set, the
        // literal string wins.
        if (buttonText != null) {
            textView.setText(buttonText);
        }
        textView.setTextColor(textColor);
        // getDimension returns pixels, so the size is set in pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    // Function Getter and Setter
    public void setButtonBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setButtonBitmapResid(int resid) {
        imageView.setImageResource(resid);
    }

    public void setButtonText(String text) {
        textView.setText(text);
    }

    public void setButtonTextId(int id) {
        textView.setText(id);
    }

}
