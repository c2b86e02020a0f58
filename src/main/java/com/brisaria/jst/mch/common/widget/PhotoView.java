package com.brisaria.jst.mch.common.widget;

import com.brisaria.jst.mch.common.base.BaseActivity;

/**
 * Declares no members; all behaviour comes from BaseActivity.
 */
public class PhotoView extends BaseActivity {
}
