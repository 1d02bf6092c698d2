/*
 * Declares an empty support-library Fragment subclass that adds no behaviour to the base Fragment.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684u8bc4u4ef7;

import android.support.v4.app.Fragment;

public class u5df2u8bc4u4ef7 extends Fragment {
}
