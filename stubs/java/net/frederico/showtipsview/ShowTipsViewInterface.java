/*
 * Stand-in for ShowTipsView's callback interface (net.frederico.showtipsview.ShowTipsViewInterface):
 * gotItClicked() is called when the user taps the tip's button.
 */
package net.frederico.showtipsview;

public interface ShowTipsViewInterface {
	void gotItClicked();
}
