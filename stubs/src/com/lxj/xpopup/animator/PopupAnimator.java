// Stand-in for XPopup's PopupAnimator (not served by any registry): the type a popup names as its show/dismiss animation.
package com.lxj.xpopup.animator;

/**
 * A popup's own animation. No popup here supplies one (getPopupAnimator() answers null), so the
 * stand-in shows and removes popups at once.
 */
public abstract class PopupAnimator {
}
