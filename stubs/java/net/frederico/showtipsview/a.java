/*
 * Stand-in for ShowTipsView's builder (net.frederico.showtipsview.ShowTipsBuilder), a library no registry serves,
 * under the obfuscated names the app calls: a(View) setTarget, a(String) setTitle, b(String) setDescription,
 * a(int) setDelay (ms), a() build.
 */
package net.frederico.showtipsview;

import android.app.Activity;
import android.view.View;

public class a {

	private final ShowTipsView showTipsView;

	public a(Activity activity) {
		showTipsView = new ShowTipsView(activity);
	}

	public a a(View target) {
		showTipsView.target = target;
		return this;
	}

	public a a(String title) {
		showTipsView.title.setText(title);
		return this;
	}

	public a b(String description) {
		showTipsView.description.setText(description);
		return this;
	}

	public a a(int delay) {
		showTipsView.delay = delay;
		return this;
	}

	public ShowTipsView a() {
		return showTipsView;
	}
}
