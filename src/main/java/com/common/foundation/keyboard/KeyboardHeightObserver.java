/*
 * Detects the soft keyboard by watching its own window instead of the activity layout. The
 * observer is a transparent popup, zero pixels wide and full height, set to resize for the input
 * method. When the keyboard opens, the popup's visible frame shrinks, and onGlobalLayout turns
 * that change into show and hide callbacks on the listener. The popup only starts measuring once
 * init() has shown it.
 */
package com.common.foundation.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.concurrent.atomic.AtomicBoolean;

public class KeyboardHeightObserver extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
	private final AtomicBoolean isKeyboardShown = new AtomicBoolean(false);
	private View rootView;
	private HeightListener listener;
	private View mChildOfContent;
	private int previousKeyboardHeight = 0;
	private int heightMax;
	private Activity mActivity;

	/**
	 * Call this only after the activity has set its content view, because the first child of
	 * android.R.id.content is read here and used later in onGlobalLayout.
	 */
	public KeyboardHeightObserver(Activity activity) {
		super(activity);
		this.mActivity = activity;
		this.rootView = new View(activity);
		setContentView(this.rootView);
		this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setWidth(0);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		FrameLayout content = activity.findViewById(android.R.id.content);
		this.mChildOfContent = content.getChildAt(0);
	}

	public KeyboardHeightObserver init() {
		if (!isShowing()) {
			View view = mActivity.getWindow().getDecorView();
			// The show call is posted to the decor view so that it runs on the UI thread after the
			// current work. It is skipped if the activity has finished or been destroyed by then.
			view.post(()->{
				if (isActivityActive(mActivity)) {
					showAtLocation(view, 0, 0, 0);
				}
			});
		}
		return this;
	}

	private boolean isActivityActive(Activity act){
		return (act != null)
				&& !act.isDestroyed()
				&& !act.isFinishing();
	}

	public KeyboardHeightObserver setHeightListener(HeightListener listener) {
		this.listener = listener;
		return this;
	}

	public interface HeightListener {
		void onKeyboardShow();
		void onKeyboardHide();
	}

	@Override
	public void onGlobalLayout() {
		Rect rect = new Rect();
		rootView.getWindowVisibleDisplayFrame(rect);
		// heightMax keeps the largest visible bottom seen so far, which is the frame height with
		// no keyboard; the current gap below it is taken as the keyboard height.
		if (rect.bottom>heightMax)
			heightMax=rect.bottom;
		final int keyboardHeight = heightMax - rect.bottom;

		if (previousKeyboardHeight != keyboardHeight) {
			int rootHeight = mChildOfContent.getRootView().getHeight();

			if (listener != null) {
				// A gap larger than a fifth of the root height counts as a keyboard, which ignores
				// small changes. For example, with a root of 2000, heightMax 2000 and bottom 1200,
				// the gap is 800, which exceeds 400.
				if (keyboardHeight > rootHeight / 5) {
					// The compareAndSet makes onKeyboardShow fire once per opening, even if the
					// height changes again while the keyboard stays open.
					if(isKeyboardShown.compareAndSet(false, true)){
						listener.onKeyboardShow();
					}
				} else {
					isKeyboardShown.set(false);
					listener.onKeyboardHide();
				}
			}
			previousKeyboardHeight = keyboardHeight;
		}
	}
}
