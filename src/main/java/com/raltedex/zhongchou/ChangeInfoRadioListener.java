/*
 * Sets the activity's sex field from the checked radio button: the left button stores 1 and the
 * right button stores 0, while any other id leaves the value unchanged.
 */
package com.raltedex.zhongchou;

import android.widget.RadioGroup;

class ChangeInfoRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final ChangeInfoActivity activity;

    ChangeInfoRadioListener( final ChangeInfoActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( final RadioGroup group, final int checkedId )
    {
        switch( checkedId )
        {
            case R.id.act_changeinfo_rb_left:
                activity.sex = 1;
                break;

            case R.id.act_changeinfo_rb_right:
                activity.sex = 0;
                break;

            default:
                break;
        }
    }
}
