/*
 * Stand-in for ShowTipsView's builder (net.frederico.showtipsview.ShowTipsBuilder), a library no registry serves:
 * setTarget, setTitle, setDescription, setDelay (ms) and build.
 */
package net.frederico.showtipsview;

import android.app.Activity;
import android.view.View;

/**
 * The library's builder also sets colours, the button text and a display-once id; this stub has
 * only these setters.
 */
public class ShowTipsBuilder {

	private final ShowTipsView showTipsView;

	public ShowTipsBuilder(Activity activity) {
		showTipsView = new ShowTipsView(activity);
	}

	public ShowTipsBuilder setTarget(View target) {
		showTipsView.target = target;
		return this;
	}

	public ShowTipsBuilder setTitle(String title) {
		showTipsView.title.setText(title);
		return this;
	}

	public ShowTipsBuilder setDescription(String description) {
		showTipsView.description.setText(description);
		return this;
	}

	public ShowTipsBuilder setDelay(int delay) {
		showTipsView.delay = delay;
		return this;
	}

	public ShowTipsView build() {
		return showTipsView;
	}
}
