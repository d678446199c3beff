package com.zalroren.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views needed to show an error state: title, subtitle, layout and image.
 */
public interface ErrorView {

    Activity getHostActivity();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getErrorLayout();

    ImageView getErrorImage();
}
