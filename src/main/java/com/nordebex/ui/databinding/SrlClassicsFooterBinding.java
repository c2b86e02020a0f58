package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordebex.ui.R;

import unnamed.b85;
import unnamed.jx2;
import unnamed.z75;

/**
 * The root is whatever view was passed to bind, typed as a plain View, because inflate binds the
 * parent rather than an inflated root.
 */
public final class SrlClassicsFooterBinding implements z75 {
    @jx2
    public final ImageView srlClassicsArrow;

    @jx2
    public final ImageView srlClassicsProgress;

    @jx2
    public final TextView srlClassicsTitle;

    @jx2
    private final View rootView;

    private SrlClassicsFooterBinding(@jx2 View view, @jx2 ImageView imageView, @jx2 ImageView imageView2, @jx2 TextView textView) {
        this.rootView = view;
        this.srlClassicsArrow = imageView;
        this.srlClassicsProgress = imageView2;
        this.srlClassicsTitle = textView;
    }

    @jx2
    public static SrlClassicsFooterBinding bind(@jx2 View view) {
        int id = R.id.srl_classics_arrow;
        ImageView imageView = (ImageView) b85.a(view, id);
        if (imageView != null) {
            id = R.id.srl_classics_progress;
            ImageView imageView2 = (ImageView) b85.a(view, id);
            if (imageView2 != null) {
                id = R.id.srl_classics_title;
                TextView textView = (TextView) b85.a(view, id);
                if (textView != null) {
                    return new SrlClassicsFooterBinding(view, imageView, imageView2, textView);
                }
            }
        }
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @jx2
    public static SrlClassicsFooterBinding inflate(@jx2 LayoutInflater layoutInflater, @jx2 ViewGroup viewGroup) {
        // A null parent throws NullPointerException with the message "parent", and nothing is
        // inflated.
        if (viewGroup != null) {
            // With a non-null parent, this call attaches the layout's views to viewGroup, so the
            // children are then looked up under the parent and getRoot returns viewGroup.
            layoutInflater.inflate(R.layout.srl_classics_footer, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // unnamed.z75
    @jx2
    public View getRoot() {
        return this.rootView;
    }
}
