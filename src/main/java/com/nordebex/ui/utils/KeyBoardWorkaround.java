/*
 * Works around a window whose content does not shrink for the soft keyboard. It resizes the first
 * child of android.R.id.content whenever the window's visible height changes by more than 200 px.
 * A global layout listener on the decor view compares each new visible height with the last one it
 * handled. It treats a visible height equal to the first measured width as a turn to landscape,
 * and it swaps the child's size on rotation.
 */
package com.nordebex.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyBoardWorkaround {

	private View rootView;
	// 界面出现的变动
	private int rootViewVisibleHeight;
	private FrameLayout.LayoutParams frameLayoutParams;
	private boolean hasInit = false;
	private boolean hasRotate = false;
	private int statusBarHeight;

	private int initHeight;
	private int initWidth;

	public KeyBoardWorkaround() {
	}

	/**
	 * Call after setContentView, since the first child of the content frame must already exist.
	 * Each call adds another listener.
	 */
	public void solve(Activity activity) {
		//获取界面的最外层，也就是窗口
		rootView = activity.getWindow().getDecorView();
//		获取状态栏的高度
		int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
//		拿到界面的顶级布局
		FrameLayout content = activity.findViewById(android.R.id.content);
		final View mChildOfContent=content.getChildAt(0);
		frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				Rect rect = new Rect();
				//获取当前界面可视部分
				rootView.getWindowVisibleDisplayFrame(rect);
				//获取当前界面可视部分高度
				int newVisibleHeight = rect.height();
				// The first layout pass records the starting visible width and height, which later
				// serve as the reference for rotation and for the un-shrunk height.
				if (!hasInit) {
					initHeight = rect.height();
					initWidth = rect.width();
					hasInit = !hasInit;
				}

				// The first change is only stored as the baseline and is not acted on.
				if (rootViewVisibleHeight == 0) {
					rootViewVisibleHeight = newVisibleHeight;
					return;
				}

				if (rootViewVisibleHeight == newVisibleHeight) {
					return;
				}

				//根据可视部分高度及是否横竖屏决定是否需要给界面重设padding或重新布局
				if (newVisibleHeight == initWidth) { //scren is rotate to landscape
					// Reached when the new visible height equals the starting width, which is
					// taken as a turn to landscape. The child's width and height are then swapped.
					rootViewVisibleHeight = newVisibleHeight;
					//根据横竖屏重设界面宽高
					frameLayoutParams.height = initWidth;
					frameLayoutParams.width = initHeight;
					mChildOfContent.requestLayout();
					hasRotate = true;
				}else {
					if (hasRotate) {
						rootViewVisibleHeight = newVisibleHeight;
						frameLayoutParams.height = initHeight;
						frameLayoutParams.width = initWidth;
						mChildOfContent.requestLayout();
						hasRotate = false;
					}else {
						// Small changes of 200 px or less are ignored. For example, a drop from
						// 1800 to 1000 shrinks the child to 1000 plus the status-bar height, which
						// keeps the bottom of the layout visible above the keyboard.
						if (rootViewVisibleHeight - newVisibleHeight > 200) {
							//键盘弹起：界面高度设为可视区域高度加上状态栏高度，使底部能完全显示
							frameLayoutParams.height = newVisibleHeight + statusBarHeight;
							mChildOfContent.requestLayout();
							rootViewVisibleHeight = newVisibleHeight;
						}else if (newVisibleHeight - rootViewVisibleHeight > 200) {//keyboard is hiding
							//键盘隐藏后界面高度重设成开始的最大高度
							frameLayoutParams.height = initHeight;
							mChildOfContent.requestLayout();
							rootViewVisibleHeight = newVisibleHeight;
						}
					}
				}
			}
		});

	}
}
