/*
 * Binds the activity's view fields and two click handlers from a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the layout is set on the window. The two-argument constructor looks up four field views
 * and two clickable views by id. It keeps the clickable views so unbind can detach their
 * listeners. unbind may run once; a second call throws.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    private View view7f0903cd;
    private View view7f0903cf;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // getDecorView only holds the screen's views once the layout has been set, so binding
        // earlier makes the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.userinfoHead = Utils.findRequiredViewAsType(source, R.id.userinfo_head, "field 'userinfoHead'", HeadView.class);
        target.userinfoHeadimgIv = Utils.findRequiredViewAsType(source, R.id.userinfo_headimg_iv, "field 'userinfoHeadimgIv'", ImageView.class);
        target.userinfoPhoneTv = Utils.findRequiredViewAsType(source, R.id.userinfo_phone_tv, "field 'userinfoPhoneTv'", TextView.class);
        target.userinfoRoot = Utils.findRequiredViewAsType(source, R.id.userinfo_root, "field 'userinfoRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.userinfo_headimg, "method 'userinfoHeadimg'");
        // Kept so unbind can remove this view's listener and drop the reference.
        view7f0903cd = view;
        // DebouncingOnClickListener passes a click on to doClick while filtering rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userinfoHeadimg();
            }
        });
        view = Utils.findRequiredView(source, R.id.userinfo_phone, "method 'userinfoPhone'");
        view7f0903cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userinfoPhone();
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A null target means unbind has already run, so a repeat call fails here instead of
        // dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as cleared before the fields and listeners are
        // reset.
        this.target = null;

        target.userinfoHead = null;
        target.userinfoHeadimgIv = null;
        target.userinfoPhoneTv = null;
        target.userinfoRoot = null;

        view7f0903cd.setOnClickListener(null);
        view7f0903cd = null;
        view7f0903cf.setOnClickListener(null);
        view7f0903cf = null;
    }
}
