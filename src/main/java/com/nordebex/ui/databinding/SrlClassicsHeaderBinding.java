/*
 * Binds the five views of srl_classics_header: arrow, a centre LinearLayout, progress image, title
 * and update text. As with the footer, inflating adds the content directly into a required parent,
 * and the binding's root is that parent rather than a view of its own. bind walks the five ids in
 * a fixed order and throws on the first one it cannot find, so a returned binding is always
 * complete.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SrlClassicsHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView srlClassicsArrow;

    @NonNull
    public final LinearLayout srlClassicsCenter;

    @NonNull
    public final ImageView srlClassicsProgress;

    @NonNull
    public final TextView srlClassicsTitle;

    @NonNull
    public final TextView srlClassicsUpdate;

    /**
     * Holds the view given to bind; after inflate this is the parent ViewGroup, which is what
     * getRoot then hands back.
     */
    @NonNull
    private final View rootView;

    private SrlClassicsHeaderBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.srlClassicsArrow = imageView;
        this.srlClassicsCenter = linearLayout;
        this.srlClassicsProgress = imageView2;
        this.srlClassicsTitle = textView;
        this.srlClassicsUpdate = textView2;
    }

    @NonNull
    public static SrlClassicsHeaderBinding bind(@NonNull View view) {
        // Each step stores its id before searching, so the exception message below always names
        // the id that failed, for example srl_classics_title if the first three are present.
        int id = R.id.srl_classics_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.srl_classics_center;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.srl_classics_progress;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.srl_classics_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.srl_classics_update;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // No cast is applied to the root, so any view containing all five
                            // children can be bound.
                            return new SrlClassicsHeaderBinding(view, imageView, linearLayout, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; the id is turned into its resource name for the message.
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @NonNull
    public static SrlClassicsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException whose message is parent, since the
        // layout has no way to be inflated here without one.
        if (viewGroup != null) {
            // Attaches the inflated content to viewGroup, which is why bind is then called on
            // viewGroup and not on the return value.
            layoutInflater.inflate(R.layout.srl_classics_header, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
