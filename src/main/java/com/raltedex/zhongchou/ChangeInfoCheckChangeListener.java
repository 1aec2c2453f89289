/*
 * Keeps ChangeInfoActivity's selectedCates and checkBoxes lists in step as category boxes are
 * checked, with each box carrying its Cate_ListModel as its tag. At most three boxes are meant to
 * be held; checking another at the limit first unchecks the newest box.
 */
package com.raltedex.zhongchou;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.raltedex.zhongchou.model.Cate_ListModel;

class ChangeInfoCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final ChangeInfoActivity activity;
    private final CheckBox   checkBox;

    ChangeInfoCheckChangeListener( final ChangeInfoActivity activity, final CheckBox checkBox )
    {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged( final CompoundButton buttonView, final boolean isChecked )
    {
        final Cate_ListModel model = (Cate_ListModel) checkBox.getTag();
        // With two held, checking a third takes this branch and raises the size to 3, so the next
        // check lands in the else branch.
        if( activity.selectedCates.size() < 3 )
        {
            if( isChecked )
            {
                activity.selectedCates.add( model );
                activity.checkBoxes.add( checkBox );
            }
            else
            {
                // Removal happens only when both lists hold the pair, which keeps the two lists
                // the same size.
                if( activity.selectedCates.contains( model ) && activity.checkBoxes.contains( checkBox ) )
                {
                    activity.selectedCates.remove( model );
                    activity.checkBoxes.remove( checkBox );
                }
            }
        }
        else
        {
            // setChecked(false) on the newest box fires that box's own change listener; when that
            // box uses this class, the call removes it from both lists before this one is added.
            if( isChecked )
            {
                // at the limit: uncheck the most recently selected box before adding this one
                activity.checkBoxes.get( activity.checkBoxes.size() - 1 ).setChecked( false );
                activity.selectedCates.add( model );
                activity.checkBoxes.add( checkBox );
            }
            else
            {
                if( activity.selectedCates.contains( model ) && activity.checkBoxes.contains( checkBox ) )
                {
                    activity.checkBoxes.remove( checkBox );
                    activity.selectedCates.remove( model );
                }
            }
        }
    }
}
