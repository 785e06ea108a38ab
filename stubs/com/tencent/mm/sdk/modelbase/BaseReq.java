// Stand-in for the WeChat SDK request base.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
