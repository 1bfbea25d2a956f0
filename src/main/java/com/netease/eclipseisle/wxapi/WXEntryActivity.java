/*
 * Empty subclass of WeChatEntryActivity, giving it a class in this package's wxapi path.
 */
package com.netease.eclipseisle.wxapi;

import com.netease.mpay.oversea.thirdapi.WeChatEntryActivity;

public class WXEntryActivity extends WeChatEntryActivity {
}
