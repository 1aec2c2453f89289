/*
 * Stand-in for ShowTipsView's callback interface (net.frederico.showtipsview.ShowTipsViewInterface), under the
 * obfuscated name the app calls: a() is gotItClicked(), called when the user taps the tip's button.
 */
package net.frederico.showtipsview;

public interface g {
	void a();
}
