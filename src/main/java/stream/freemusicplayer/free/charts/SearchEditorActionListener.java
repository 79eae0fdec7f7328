/*
 * Runs a search with the edit box text when the keyboard's search action is pressed, then hides
 * the keyboard.
 */
package stream.freemusicplayer.free.charts;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import stream.freemusicplayer.free.util.KeyboardUtil;
import stream.freemusicplayer.free.util.LogWrapper;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        // Any other action returns false, so the platform applies its default handling to it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.search(fragment.searchEdit.getText().toString());
            LogWrapper.debug(SearchFragment.TAG, "========> " + fragment.searchEdit.getText().toString());
            KeyboardUtil.hideKeyboard(fragment.getActivity(), fragment.searchEdit);
            handled = true;
        }
        return handled;
    }
}
