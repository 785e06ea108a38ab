// Stand-in for ShareSDK's "no WeChat client installed" error.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
