package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordebex.ui.R;

import unnamed.b85;
import unnamed.jx2;
import unnamed.z75;

/**
 * rootView is the view handed to bind, kept as a plain View with no cast, so any container works
 * as the root.
 */
public final class SrlClassicsHeaderBinding implements z75 {
    @jx2
    public final ImageView srlClassicsArrow;

    @jx2
    public final LinearLayout srlClassicsCenter;

    @jx2
    public final ImageView srlClassicsProgress;

    @jx2
    public final TextView srlClassicsTitle;

    @jx2
    public final TextView srlClassicsUpdate;

    @jx2
    private final View rootView;

    private SrlClassicsHeaderBinding(@jx2 View view, @jx2 ImageView imageView, @jx2 LinearLayout linearLayout, @jx2 ImageView imageView2, @jx2 TextView textView, @jx2 TextView textView2) {
        this.rootView = view;
        this.srlClassicsArrow = imageView;
        this.srlClassicsCenter = linearLayout;
        this.srlClassicsProgress = imageView2;
        this.srlClassicsTitle = textView;
        this.srlClassicsUpdate = textView2;
    }

    @jx2
    public static SrlClassicsHeaderBinding bind(@jx2 View view) {
        // There are five lookups in order, and id keeps the last one tried, so the exception names
        // the first missing child.
        int id = R.id.srl_classics_arrow;
        ImageView imageView = (ImageView) b85.a(view, id);
        if (imageView != null) {
            id = R.id.srl_classics_center;
            LinearLayout linearLayout = (LinearLayout) b85.a(view, id);
            if (linearLayout != null) {
                id = R.id.srl_classics_progress;
                ImageView imageView2 = (ImageView) b85.a(view, id);
                if (imageView2 != null) {
                    id = R.id.srl_classics_title;
                    TextView textView = (TextView) b85.a(view, id);
                    if (textView != null) {
                        id = R.id.srl_classics_update;
                        // srl_classics_update is required as well, so a container without it fails
                        // here.
                        TextView textView2 = (TextView) b85.a(view, id);
                        if (textView2 != null) {
                            return new SrlClassicsHeaderBinding(view, imageView, linearLayout, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @jx2
    public static SrlClassicsHeaderBinding inflate(@jx2 LayoutInflater layoutInflater, @jx2 ViewGroup viewGroup) {
        // A null parent throws NullPointerException("parent") before any inflation.
        if (viewGroup != null) {
            // Passing viewGroup as the root attaches the inflated views to it, so bind then
            // searches the parent and getRoot returns viewGroup itself.
            layoutInflater.inflate(R.layout.srl_classics_header, viewGroup);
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
