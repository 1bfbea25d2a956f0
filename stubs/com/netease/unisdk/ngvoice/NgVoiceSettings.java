// Stand-in for the voice service's settings: where the service is and who talks to it.
package com.netease.unisdk.ngvoice;

public class NgVoiceSettings {
    public String url;
    public String useragent;
    public String uid;
}
