/*
 * Stand-in for the drop-down tabs' two-level list (com.example.view.ViewMiddle), a library no registry serves:
 * groups on the left, the children of the chosen group on the right. Tapping a child selects it and reports
 * (child text, group position, child position) to the listener. fillItems() builds the lists once the data is set;
 * setSelection(group, child) selects without reporting.
 */
package com.example.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class ViewMiddle extends LinearLayout {

	private final ListView groupList;
	private final ListView childList;
	private final TextAdapter groupAdapter;
	private final TextAdapter childAdapter;
	private ArrayList<String> groups = new ArrayList<String>();
	private SparseArray<LinkedList<String>> children = new SparseArray<LinkedList<String>>();
	/** The group whose children are listed on the right. */
	private int shownGroup;
	/** The selected entry: the one the tab shows. */
	private int selectedGroup;
	private int selectedChild;
	private String showText = "";
	private OnCascadeSelectListener listener;

	public ViewMiddle(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setBackgroundColor(0xffffffff);
		groupAdapter = new TextAdapter(context, 0xffeeeeee, 0xffffffff);
		childAdapter = new TextAdapter(context, 0xffffffff, 0xffe3f2fd);
		groupList = new ListView(context);
		groupList.setBackgroundColor(0xffeeeeee);
		groupList.setAdapter(groupAdapter);
		childList = new ListView(context);
		childList.setAdapter(childAdapter);
		addView(groupList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(childList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showGroup(position);
			}
		});
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(shownGroup, position);
				if (listener != null) {
					listener.onSelect(showText, selectedGroup, selectedChild);
				}
			}
		});
	}

	public void setGroups(ArrayList<String> groups) {
		this.groups = groups;
	}

	/** Children by group position; a group with no key has no children. */
	public void setChildren(SparseArray<LinkedList<String>> children) {
		this.children = children;
	}

	/** Fills the lists from the data set and selects the first child of the first group. */
	public void fillItems() {
		groupAdapter.setItems(groups);
		select(0, 0);
	}

	/** The text of the selected child (or of its group when that has none), for the tab. */
	public String getShowText() {
		return showText;
	}

	/** Selects a child of a group, as a tap would, but tells no listener. */
	public void setSelection(int groupPosition, int childPosition) {
		select(groupPosition, childPosition);
	}

	public void setOnSelectListener(OnCascadeSelectListener listener) {
		this.listener = listener;
	}

	private void select(int groupPosition, int childPosition) {
		selectedGroup = groupPosition;
		selectedChild = childPosition;
		showGroup(groupPosition);
		LinkedList<String> items = children.get(groupPosition);
		if (items != null && childPosition >= 0 && childPosition < items.size()) {
			showText = items.get(childPosition);
		} else {
			// a group with no children is labelled by its own name
			showText = groupPosition >= 0 && groupPosition < groups.size() ? groups.get(groupPosition) : "";
		}
		childList.setSelection(childPosition);
	}

	/** Lists the group's children, marking the selected one when it is in this group. */
	private void showGroup(int groupPosition) {
		shownGroup = groupPosition;
		groupAdapter.setSelectedPosition(groupPosition);
		groupList.setSelection(groupPosition);
		childAdapter.setItems(children.get(groupPosition));
		childAdapter.setSelectedPosition(groupPosition == selectedGroup ? selectedChild : -1);
	}

	/** At most 60% of the screen tall, so the page stays in sight below the drop-down. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(metrics.heightPixels * 3 / 5, MeasureSpec.EXACTLY));
	}
}
