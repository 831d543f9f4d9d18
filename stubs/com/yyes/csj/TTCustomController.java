// Stand-in for the publisher's SDK (com.yyes) Pangle controller: Pangle's TTCustomController as it is.
package com.yyes.csj;

public class TTCustomController extends com.bytedance.sdk.openadsdk.TTCustomController {
}
