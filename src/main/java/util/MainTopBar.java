/*
 * Inflates the bar's layout into itself and passes clicks on its camera, share and panel buttons
 * to one Callback. The camera and panel buttons are looked up only to attach listeners; the share
 * button is kept because its selected state and tint are set and read later. The callback can be
 * set at any time, and clicks before that are dropped.
 */
package util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.misafen.filterparis.R;

import util.image.TintHelper;

/**
 * The editor's top bar: camera, share and panel buttons. A selected share button means sharing is
 * blocked.
 */
public class MainTopBar extends FrameLayout {

    public interface Callback {
        void onCameraButtonClicked(MainTopBar bar);

        void onShareClicked(MainTopBar bar);

        void togglePanel();
    }

    private ImageButton sharebutton;
    private Callback callback;

    public MainTopBar(Context context) {
        super(context);
        initViews();
    }

    public MainTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each listener checks for a callback first; the camera and share calls pass this bar, while
     * togglePanel takes nothing.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_maintopbar, this, true);
        sharebutton = (ImageButton) findViewById(R.id.topbar_sharebutton);
        findViewById(R.id.topbar_camerabutton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCameraButtonClicked(MainTopBar.this);
                }
            }
        });
        sharebutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onShareClicked(MainTopBar.this);
                }
            }
        });
        findViewById(R.id.topbar_panelbutton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.togglePanel();
                }
            }
        });
    }

    public void setMainTopBarCallBack(Callback callback) {
        this.callback = callback;
    }

    /**
     * Selection is set before tinting, so the colour state list from colorRes matches the new
     * state.
     */
    public void setShareButtonSelected(boolean selected, int colorRes) {
        sharebutton.setSelected(selected);
        TintHelper.setTint(getContext(), sharebutton, colorRes);
    }

    /**
     * Reads the state back from the button, so it reflects the last setShareButtonSelected call.
     */
    public boolean getShareButtonSelected() {
        return sharebutton.isSelected();
    }
}
