/*
 * Item-click callback receiving the clicked position plus an extra Integer value.
 */
package com.syvavel.ch.smartnewcountryside;

public interface MyOnClickListener {
    void onItemClick(int position, Integer i);
}
