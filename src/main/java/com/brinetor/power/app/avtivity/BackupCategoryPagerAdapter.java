/*
 * Adds no behaviour to XiangshijieCategoryPagerAdapter; the constructor hands the host activity
 * straight to it.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;

/**
 * The category pages of XiangshijieActivityBackup: the same pages as XiangshijieActivity's, and of
 * the type that TabPageIndicator reads.
 */
class BackupCategoryPagerAdapter extends XiangshijieCategoryPagerAdapter {

    BackupCategoryPagerAdapter(XiangshijieActivityBackup activity, Activity hostActivity) {
        super(null, hostActivity);
    }
}
