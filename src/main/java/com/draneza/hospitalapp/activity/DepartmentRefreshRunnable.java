/*
 * Delayed task that tells the second-level department adapter its list changed, after the
 * first-level listener has refilled that list.
 */
package com.draneza.hospitalapp.activity;

class DepartmentRefreshRunnable implements Runnable {

    final DepartmentFirstItemClickListener owner;

    DepartmentRefreshRunnable(DepartmentFirstItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.secondAdapter.notifyDataSetChanged();
    }
}
