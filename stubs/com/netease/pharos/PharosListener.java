// Stand-in for the network probe's listener: the probe calls it with each policy it works out.
package com.netease.pharos;

import org.json.JSONObject;

public interface PharosListener {
    void onPharosPolicy(JSONObject jObj);
}
