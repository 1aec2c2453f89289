/*
 * On a Delete key press, empties the reply field when its whole text equals the activity's reply
 * prefix, so one press removes the prefix.
 */
package com.raltedex.zhongchou;

import android.view.KeyEvent;
import android.view.View;

class CommentListKeyListener implements View.OnKeyListener {

	final CommentListActivity activity;

	CommentListKeyListener(CommentListActivity act) {
		activity = act;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {

			if (activity.replyEdit.getText().toString()
					.equals(activity.replyPrefix)) {
				activity.replyEdit.setText("");
			}
		}
		// Returning false leaves the event unconsumed, so the field still handles the key
		// normally.
		return false;
	}
}
