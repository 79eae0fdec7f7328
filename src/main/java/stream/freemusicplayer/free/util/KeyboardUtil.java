package stream.freemusicplayer.free.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

	/**
	 * Hides the soft keyboard that was opened for the window holding view.
	 */
	public static void hideKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Shows view when show is set, else removes it from the layout; animate fades it in.
	 */
	public static void showView(View view, boolean show, boolean animate) {
		view.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show && animate) {
			view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
		}
	}
}
