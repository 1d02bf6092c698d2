package com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b;

import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;

/**
 * 热恋详情: the web page of one 全城热恋 profile ("webUrl"), with the app's web handlers (talk,
 * call, share, getBack).
 */
public class u70edu604bu8be6u60c5Web extends WebViewActivity {
}
