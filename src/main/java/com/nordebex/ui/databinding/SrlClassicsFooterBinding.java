/*
 * Binds the arrow, progress and title views of srl_classics_footer. The only inflate path adds the
 * layout's content straight into a caller-supplied parent and then binds against that parent, so
 * the root stored here is the parent itself. bind throws on the first missing child and otherwise
 * returns a binding with all three fields set.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SrlClassicsFooterBinding implements ViewBinding {
    @NonNull
    public final ImageView srlClassicsArrow;

    @NonNull
    public final ImageView srlClassicsProgress;

    @NonNull
    public final TextView srlClassicsTitle;

    /**
     * Typed as plain View because it holds whatever view was passed to bind, which after inflate
     * is the parent container.
     */
    @NonNull
    private final View rootView;

    private SrlClassicsFooterBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = view;
        this.srlClassicsArrow = imageView;
        this.srlClassicsProgress = imageView2;
        this.srlClassicsTitle = textView;
    }

    @NonNull
    public static SrlClassicsFooterBinding bind(@NonNull View view) {
        int id = R.id.srl_classics_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.srl_classics_progress;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.srl_classics_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is stored without any cast, so bind accepts a view of any type as
                    // long as the three children are found beneath it.
                    return new SrlClassicsFooterBinding(view, imageView, imageView2, textView);
                }
            }
        }
        // Runs only when one of the three lookups returned null; id then holds the id that failed.
        String resourceResName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceResName));
    }

    @NonNull
    public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws a NullPointerException with the message parent before anything is
        // inflated, since this layout is always inflated into a parent.
        if (viewGroup != null) {
            // The two-argument inflate with a non-null parent attaches the content to viewGroup,
            // so the children are searched for under viewGroup next.
            layoutInflater.inflate(R.layout.srl_classics_footer, viewGroup);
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
